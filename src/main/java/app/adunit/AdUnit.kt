/*
 * Mutable holder: nativeAd stays null until a load fills it, and isLoading marks a request in
 * flight.
 */
package app.adunit

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native ad unit and the ad loaded for it, kept until it is shown. CallbackHandler creates the
 * native units with type 5.
 */
class AdUnit(val adId: String, val type: Int) {
    var nativeAd: NativeAd? = null
    var isLoading = false
}
