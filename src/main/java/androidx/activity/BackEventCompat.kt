/*
 * Copies the touch coordinates, progress and swipe edge out of a platform BackEvent into read-only
 * fields at construction, reading each one through a_2.a, and formats them in toString.
 */
package androidx.activity

import android.window.BackEvent
import common.FavoriteToggle

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    /**
     * Each value is read once here, and the object keeps no reference to backEvent afterwards.
     */
    init {
        val frame = a_2.a
        val x = frame.d(backEvent)
        val y = frame.e(backEvent)
        touchX = x
        touchY = y
        progress = frame.b(backEvent)
        swipeEdge = frame.c(backEvent)
    }

    override
    fun toString(): String {
        val builder = StringBuilder("BackEventCompat{touchX=")
        builder.append(touchX)
        builder.append(", touchY=")
        builder.append(touchY)
        builder.append(", progress=")
        builder.append(progress)
        builder.append(", swipeEdge=")
        return FavoriteToggle.appendClosing(builder, swipeEdge, '}')
    }
}
