// Stands in for obfuscated internals of the Google Mobile Ads SDK (play-services-ads is not served) that the merged classes name.
package com.google.android.gms.internal.ads

interface qD {
    fun zza(p0: Throwable?)
    fun zzb(p0: Any?)
}

open class KO
open class MO

interface LO {
    fun b(p0: KO?): MO?
}

interface Vv {
    fun zza(value: Any?)
}

open class hN

class ob(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {}
}

open class qy {
    fun zzk(): Boolean = false
    fun e(error: Throwable?) {}
    fun w(value: Boolean) {}
}

open class ty {
    fun a(view: qy) {}
    fun h() {}
}

open class wG { companion object { @JvmField val b: Any? = null } }

open class l0_2 { companion object { @JvmStatic fun a(): Boolean = false } }

open class eN {
    fun zza(): Long = 0L
    fun a(value: Long) {}
}

/** The web chrome client the merged banner view installs. */
class Ag(@JvmField val owner: Any?, @JvmField val kind: Int) : android.webkit.WebChromeClient()

/** The web view client the merged banner view installs. */
class jz(@JvmField val owner: Any?) : android.webkit.WebViewClient()
