// Stands in for Material's shape types under their obfuscated build names (corner sizes, ShapeAppearanceModel, MaterialShapeDrawable and its state, Shapeable).
package a4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * These shape types keep no shape: the drawable ignores every call and paints nothing, unlike
 * Material's drawable, which fills its shape.
 */
open class c_2

open class a_2(@JvmField val size: Float) : c_2()

open class j_2

interface u_2 {
    fun setShapeAppearanceModel(model: j_2?)
}

open class f_2 {
    @JvmField var k: Float = 0f
    @JvmField var d: ColorStateList? = null
}

open class g_2(model: j_2?) : Drawable(), u_2 {
    @JvmField val b = f_2()

    fun i(context: Context?) {}
    fun j(alpha: Int) {}
    override fun setShapeAppearanceModel(model: j_2?) {}
    public override fun onStateChange(state: IntArray): Boolean = false

    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Drawable API")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
