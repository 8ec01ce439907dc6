// Stands in for an obfuscated class of Material's date picker (material 1.4.0 cannot be linked by aapt).
package com.google.android.material.datepicker

open class m_2 {
    open fun f() {}
}
