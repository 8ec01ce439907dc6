/*
 * Banner listener that makes both the ad container and a separate content view visible once the
 * banner either shows or fails to load, and sends paid-event revenue to AdTracker. Each callback
 * branches on mode, but both branches run the same statements.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdValue
import app.ads2.BannerAdListener
import app.tracking.AdTracker

class BannerVisibilityListener(
    private val mode: Int,
    private val contentView: View,
    container: FrameLayout
) : BannerAdListener {

    private val container: ViewGroup = container

    override fun onAdShowed() {
        // Either branch ends with both views VISIBLE, so mode does not change the result.
        when (mode) {
            0 -> {
                container.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
            }
            else -> {
                container.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
            }
        }
    }

    // The views are made visible on a load failure as well.
    override fun onAdFailedToLoad(error: String) {
        when (mode) {
            0 -> {
                container.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
            }
            else -> {
                container.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?) {
        // Only the ad value and ad unit reach AdTracker, and adFormat is dropped.
        when (mode) {
            0 -> AdTracker.trackRevenue(adValue, adUnit)
            else -> AdTracker.trackRevenue(adValue, adUnit)
        }
    }
}
