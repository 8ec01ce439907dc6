/*
 * Requests interstitials per placement and keeps the loaded ones in a shared map. The loading set
 * keeps a placement to one request at a time, and both load callbacks remove the placement from it
 * again.
 */
package app.ads

import android.content.Context
import android.util.Log
import app.ads2.AdUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads and keeps one interstitial per placement, and the time the last one was closed, from which
 * Analytics counts the capping interval.
 */
object BannerPager {
    var lastAdClosedTime = 0L
    /**
     * Holds at most one ad per placement; while a placement has an entry, loadAd requests nothing
     * for it.
     */
    val loadedAds = HashMap<AdPlacement, InterstitialAd>()
    /**
     * Placements with a request in flight; an entry is removed on success and on failure.
     */
    private val loading = HashSet<AdPlacement>()

    /** Does nothing while the placement already holds an ad or is loading one. */
    fun loadAd(context: Context, placement: AdPlacement) {
        // loading.add returns false when the placement is already loading, so this one call both
        // checks and marks it; it runs only after the other checks pass.
        if (!AdUtils.adsEnabled || loadedAds.containsKey(placement) || !loading.add(placement)) return
        // Uses a plain request when AdUtils has none set.
        val request = AdUtils.adRequest ?: AdRequest.Builder().build()
        InterstitialAd.load(context, placement.adId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading.remove(placement)
                loadedAds[placement] = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loading.remove(placement)
                Log.d("INTERSTITIAL", "${placement.key} failed to load: ${loadAdError.message}")
            }
        })
    }
}
