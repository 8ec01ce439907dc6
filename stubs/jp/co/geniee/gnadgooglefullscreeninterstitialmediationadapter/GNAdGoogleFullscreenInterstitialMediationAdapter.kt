// Stands in for Geniee's Google fullscreen interstitial mediation adapter; the SDK is not served.
package jp.co.geniee.gnadgooglefullscreeninterstitialmediationadapter

open class GNAdGoogleFullscreenInterstitialMediationAdapter {
    @JvmField var a: String? = null
    @JvmField var e = R5.a_2()
    @JvmField var d: Listener? = null

    interface Listener { fun onAdFailedToLoad(errorCode: Int) }
}
