/*
 * Wraps ContextCompat.getDrawable, which picks the platform call for the device's API level and
 * applies the context's theme.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads a drawable resource for the context's theme. */
object DrawableLoader {
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
