// Stands in for Material's Chip (material 1.4.0 cannot be linked by aapt); only the listener field the merged handler reads.
package com.google.android.material.chip

import android.widget.CompoundButton

open class Chip {
    @JvmField var k: CompoundButton.OnCheckedChangeListener? = null
}
