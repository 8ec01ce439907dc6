// Stands in for the Geniee SDK's reward video types under their obfuscated build names (package b6).
package b6

open class c_2 {
    @JvmField var e = R5.a_2()
    @JvmField var h: Boolean = false
    @JvmField var j: Boolean = false
    @JvmField var d: Listener? = null
    @JvmField var i = d6.b_2()

    interface Listener {
        fun a(event: ad.reward.g_2)
        fun b(error: h_2)
    }
}

open class h_2(type: String?, code: Int, message: String?) : Exception(message)
