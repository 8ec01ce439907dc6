// Stands in for the Geniee SDK's native ad types under their obfuscated build names (package d6).
package d6

open class e_2 {
    @JvmField var d: Any? = null
}

open class b_2 {
    @JvmField var g: String? = null
    @JvmField var h: Double = 0.0

    fun d(): Boolean = false
}
