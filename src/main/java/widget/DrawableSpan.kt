/*
 * Replaces a text range with a drawable. getSize gives the width the layout reserves, and draw
 * paints the drawable vertically centred between the line's top and bottom.
 */
package widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Shows a drawable, at its bounds' size, in place of the characters it spans, centred on the line.
 */
class DrawableSpan(var drawable: Drawable) : ReplacementSpan() {

    /**
     * The width is bounds.right, so the drawable's bounds must be set before layout. fm is left
     * unchanged, so the span never changes the line height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        drawable.bounds.right

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.save()
        // Example: top 0, bottom 60 and bounds.bottom 40 give (0+60-40)/2 = 10, leaving 10 px
        // above and 10 px below. Integer division drops any half pixel.
        canvas.translate(x, ((top + bottom - drawable.bounds.bottom) / 2).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
