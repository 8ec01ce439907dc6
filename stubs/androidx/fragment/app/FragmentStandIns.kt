// Stands in for obfuscated classes named under androidx.fragment.app by the merged ad SDK code (not part of fragment 1.3.6).
package androidx.fragment.app

open class r0_2 {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
}

/** FragmentResultListener under its obfuscated build name. */
interface m0_2

/** A fragment result listener implementation under its obfuscated build name. */
open class d0_2 : m0_2 {
    open fun a(result: android.os.Bundle?, requestKey: String?) {}
}
