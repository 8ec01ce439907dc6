// Stands in for the Google Mobile Ads internal class He, which the build also used as the plain
// holder of the timer popup's views (root in b and c, the eight options in d..l).
package com.google.android.gms.internal.ads

class He() {
    var b: Any? = null
    @JvmField var c: Any? = null
    var d: Any? = null
    var f: Any? = null
    var g: Any? = null
    var h: Any? = null
    var i: Any? = null
    var j: Any? = null
    var k: Any? = null
    var l: Any? = null

    // The merged banner view also builds it as its MRAID bridge (context, web view, logger, tag).
    constructor(context: android.content.Context?, webView: android.webkit.WebView?, logger: Any?, tag: String?) : this()

    fun a(state: Any?) {}
    fun b(name: String?, value: String?) {}
}
