// Stands in for Material's MaterialButton and MaterialButtonToggleGroup (material 1.4.0 cannot be linked by aapt); only what the merged helper calls.
package com.google.android.material.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.LinearLayout

open class MaterialButton(context: Context) : Button(context) {
    /**
     * Empty here, while Material's button sets the drawable as its background.
     */
    fun setInternalBackground(background: Drawable?) {}
}

open class MaterialButtonToggleGroup(context: Context) : LinearLayout(context)
