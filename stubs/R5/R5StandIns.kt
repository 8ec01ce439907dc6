// Stands in for the Geniee SDK's logger and exception under their obfuscated build names (package R5).
package R5

open class a_2 {
    fun a(level: Int, tag: String?, message: String?) {}
    fun b(level: Int, tag: String?, message: String?) {}
    fun d(tag: String?, message: String?) {}

    companion object {
        @JvmStatic fun e(): a_2 = a_2()
    }
}

open class e_2(type: String?, code: Int) : Exception(type) {
    @JvmField var b: String? = type
    @JvmField var c: String? = null
    @JvmField var d: Int = code
}
