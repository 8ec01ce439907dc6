// Stands in for an obfuscated string helper of the Mintegral (mbridge) SDK bundled with the ads; the SDK is not served.
package com.mbridge.msdk.c.b

object c_2 {
    @JvmStatic fun A(kind: Int): String = ""
    @JvmStatic fun z(prefix: String?, value: Any?): String = ""
}
