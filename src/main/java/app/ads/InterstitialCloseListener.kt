/*
 * Interstitial listener that runs the dismiss action and then asks BannerPager to load the next ad
 * for the same placement, whether the ad closed or failed to load.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdValue
import app.ads2.AdResultListener
import app.tracking.AdTracker

class InterstitialCloseListener(
    private val activity: Activity,
    private val loader: AdPlacement,
    private val onDismiss: () -> Unit
) : AdResultListener {

    override fun onAdClosed() {
        onDismiss()
        // Only a real close records the close time in BannerPager, and a load failure leaves the
        // time unchanged.
        BannerPager.lastAdClosedTime = System.currentTimeMillis()
        BannerPager.loadAd(activity, loader)
    }

    override fun onAdFailedToLoad(error: String) {
        onDismiss()
        BannerPager.loadAd(activity, loader)
    }

    override fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?) {
        AdTracker.trackRevenue(adValue, adUnit)
    }
}
