// Stands in for the Geniee SDK's mediator, zone info and loader under their obfuscated build names (package W5).
package W5

import android.app.Activity
import android.os.Handler

open class h_2 {
    @JvmField var a: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
}

open class a_2 {
    @JvmField var h = R5.a_2()
    @JvmField var j: Int = 0
    @JvmField var i: Handler? = null
    @JvmField var r: Runnable? = null
    @JvmField var d: Int = 0
    @JvmField var c: Activity? = null
    @JvmField var f: Any? = null
    @JvmField var l: h_2? = null

    fun e(error: R5.e_2?) {}
    fun i(): Boolean = false
}

open class e_2 {
    @JvmField var k: Int = 0
    @JvmField var j = R5.a_2()
    @JvmField var e: h_2? = null

    fun k(): Boolean = false
    fun n(zoneInfo: h_2?) {}
    fun o(zoneInfo: h_2?) {}
}
