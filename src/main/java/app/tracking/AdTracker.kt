/*
 * Turns an AdMob paid-event value into an Adjust ad-revenue record and sends it. For example,
 * valueMicros 1,250,000 gives revenue 1.25 in the ad's currency.
 */
package app.tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue

/** Reports ad revenue to Adjust. */
object AdTracker {
    @JvmStatic
    fun trackRevenue(adValue: AdValue, adUnit: String) {
        val revenue = AdjustAdRevenue(AdjustAdRevenue.SOURCE_ADMOB)
        // AdMob reports micros of the currency unit.
        revenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        revenue.setAdRevenueUnit(adUnit)
        Adjust.trackAdRevenue(revenue)
    }
}
