/*
 * Interstitial listener that hides its container when the ad fails to load and sends paid-event
 * revenue to AdTracker. Closing the ad changes nothing.
 */
package app.ads

import android.widget.FrameLayout
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdValue
import app.ads2.AdResultListener
import app.tracking.AdTracker

class InterstitialHideListener(container: FrameLayout) : AdResultListener {

    private val container: ViewGroup = container

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(error: String) {
        // GONE frees the layout space the container held.
        container.visibility = View.GONE
    }

    override fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?) {
        AdTracker.trackRevenue(adValue, adUnit)
    }
}
