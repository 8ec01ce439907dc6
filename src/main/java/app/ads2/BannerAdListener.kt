/*
 * Banner callbacks; all three must be implemented and none has a default.
 */
package app.ads2

import com.google.android.gms.ads.AdValue

/** Outcome of a banner load. */
interface BannerAdListener {
    fun onAdShowed()

    fun onAdFailedToLoad(error: String)

    fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?)
}
