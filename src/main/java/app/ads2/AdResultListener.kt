/*
 * Callback contract for full-screen ads: implementers must handle close, load failure and paid
 * events, while click, impression and open do nothing by default.
 */
package app.ads2

import com.google.android.gms.ads.AdValue

/** Outcome of a full-screen ad: closed, failed, or paid. */
interface AdResultListener {
    fun onAdClosed()

    fun onAdFailedToLoad(error: String)

    fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?)

    fun onAdClicked() {}

    fun onAdImpression() {}

    fun onAdOpened() {}

    /** An ad that cannot be shown ends like one that failed to load, so the app goes on. */
    fun onAdFailedToShow(code: Int, message: String) {
        onAdFailedToLoad(message)
    }
}
