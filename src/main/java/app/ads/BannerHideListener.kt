/*
 * Banner listener that collapses its container when the ad fails to load and sends paid-event
 * revenue to AdTracker.
 */
package app.ads

import android.widget.FrameLayout
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdValue
import app.ads2.BannerAdListener
import app.tracking.AdTracker

class BannerHideListener(container: FrameLayout) : BannerAdListener {

    private val container: ViewGroup = container

    /**
     * Showing the ad changes nothing, so the container keeps the visibility it already had.
     */
    override fun onAdShowed() {
    }

    override fun onAdFailedToLoad(error: String) {
        // GONE rather than INVISIBLE, so the empty slot takes up no layout space.
        container.visibility = View.GONE
    }

    override fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?) {
        AdTracker.trackRevenue(adValue, adUnit)
    }
}
