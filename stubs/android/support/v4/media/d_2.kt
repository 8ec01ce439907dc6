// Stands in for an obfuscated class the merged Geniee request task names under android.support.v4.media (a URL request helper: tag, URL, logger, listener, handler).
package android.support.v4.media

import ads.AdException

open class d_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null

    @Throws(AdException::class)
    fun a(url: String?, userAgent: String?): String? = null
    fun b(location: String?) {}
}
