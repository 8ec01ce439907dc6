/*
 * Gates every ad call on a remote switch and on AdUtils.adsEnabled before it loads or shows
 * anything. Interstitials wait in BannerPager.loadedAds, keyed by placement, and are removed when
 * shown. Native ads wait in their AdUnit until one is placed in a container. Banners and rewarded
 * ads are created fresh on each call. Showing an interstitial or a native ad uses it up, so the
 * next show needs a new load, and interstitial spacing compares System.currentTimeMillis with
 * BannerPager.lastAdClosedTime.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads2.AdUtils
import app.adunit.AdUnit
import app.ads2.FullScreenCallback
import app.mediation.InterstitialAdWrapper
import app.fullscreen.FullScreenAdWrapper
import app.ads2.AdResultListener
import app.tracking.AdTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.renrilin.horn.prank.funny.sound.R

/**
 * The app's ad and event layer: events go to Firebase Analytics; banners, natives and
 * interstitials go through Google Mobile Ads. The switches and times below are the remote config
 * values that CallbackHandler case 4 writes (times in seconds); they start as the defaults XML
 * has them. Wherever no ad is ready, the caller's callback runs at once.
 */
object Analytics {
    var APP_OPEN_ON_OFF = true
    var BANNER_HOME_ON_OFF = true
    var BANNER_COLLAP_ON_OFF = true
    var INTER_ON_OFF = true
    var NATIVE_ON_OFF = true
    var ON_OFF_INTER_BACK_SIMULATOR = true
    var ON_OFF_REWARDED_RELOAD = true
    /**
     * Seconds; the banner kinds of ActivityTaskRunnable multiply it by 1000 for postDelayed, so 30
     * gives 30000 ms.
     */
    var COLLAP_TIME = 30
    /**
     * Minimum gap in seconds between the last interstitial closing and the next one showing.
     */
    var INTER_SHOWED_DURATION = 30
    var APP_OPEN_SHOWED_DURATION = 30

    val INTER_HOME = AdPlacement.INTER_HOME
    val INTER_PLAY_SOUND = AdPlacement.INTER_PLAY_SOUND
    val INTER_BACK_SIMULATOR = AdPlacement.INTER_BACK_SIMULATOR

    var NATIVE_1 = AdUnit(AdPlacement.NATIVE_1.adId, 5)
    var NATIVE_2 = AdUnit(AdPlacement.NATIVE_2.adId, 5)
    var NATIVE_INTRO_1 = AdUnit(AdPlacement.NATIVE_INTRO_1.adId, 5)
    var NATIVE_INTRO_2 = AdUnit(AdPlacement.NATIVE_INTRO_2.adId, 5)

    const val deleteEvent = "click_delete_record"

    @JvmStatic
    fun logEvent(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
    }

    /**
     * The event is logged first, then the callback runs right away on the caller's thread.
     */
    @JvmStatic
    fun logEventWithCallback(context: Context, name: String, callback: () -> Any?) {
        logEvent(context, name)
        callback()
    }

    @JvmStatic
    fun loadInterstitial(context: Context, placement: AdPlacement) {
        if (INTER_ON_OFF) {
            BannerPager.loadAd(context, placement)
        }
    }

    /**
     * Shows the placement's interstitial and runs callback once it is closed. The callback runs at
     * once when interstitials are off, the last one closed less than INTER_SHOWED_DURATION seconds
     * ago, or no ad is ready (a load is then started for the next time).
     */
    @JvmStatic
    fun showInterstitial(activity: Activity, placement: AdPlacement, callback: () -> Any?) {
        val ad = BannerPager.loadedAds[placement]
        // For example, with the default 30 and an interstitial closed 20000 ms ago, 20000 < 30000,
        // so capped is true and the callback runs without an ad.
        val capped = System.currentTimeMillis() - BannerPager.lastAdClosedTime < INTER_SHOWED_DURATION * 1000L
        if (!INTER_ON_OFF || !AdUtils.adsEnabled || capped || ad == null) {
            // A ready ad held back only by the switches or the cap stays in loadedAds for a later
            // call; only a missing ad starts loadInterstitial, which does nothing while
            // INTER_ON_OFF is false.
            if (ad == null) {
                loadInterstitial(activity, placement)
            }
            callback()
            return
        }
        // Removed before showing, so a later call cannot take this ad from the map again; that
        // call finds none and starts a load.
        BannerPager.loadedAds.remove(placement)
        // The lambda clears interstitialShowing, dismisses the loading dialog and then runs the
        // caller's callback, in that order.
        val listener = InterstitialCloseListener(activity, placement) {
            AdUtils.interstitialShowing = false
            AdUtils.dismissLoadingDialog()
            callback()
        }
        // Type 5 routes the ad's full-screen events to the listener through the wrapper.
        ad.fullScreenContentCallback = FullScreenCallback(InterstitialAdWrapper(listener), 5)
        ad.setOnPaidEventListener { adValue -> listener.onPaidEvent(adValue, placement.adId, "interstitial") }
        // The loading dialog appears before the ad is shown and is dismissed by the listener's
        // lambda.
        AdUtils.showLoadingDialog(activity)
        AdUtils.showInterstitialOnResume(activity, ad, listener)
    }

    /** Loads a native ad into the unit unless it holds one or is loading one. */
    @JvmStatic
    fun loadNative(context: Context, unit: AdUnit) {
        loadNative(context, unit, null)
    }

    private fun loadNative(context: Context, unit: AdUnit, onDone: (() -> Unit)?) {
        // Each of these conditions ends the call with onDone at once. For example, while another
        // load is in progress, onDone runs with nativeAd still null, so showNativeAd hides its
        // container.
        if (!NATIVE_ON_OFF || !AdUtils.adsEnabled || unit.nativeAd != null || unit.isLoading) {
            onDone?.invoke()
            return
        }
        // Set before the request and cleared in both the success and the failure callback, so a
        // unit has at most one load in flight through this method.
        unit.isLoading = true
        AdLoader.Builder(context, unit.adId)
            .forNativeAd { nativeAd ->
                unit.isLoading = false
                unit.nativeAd = nativeAd
                onDone?.invoke()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    unit.isLoading = false
                    Log.d("NATIVE", "${unit.adId} failed to load: ${loadAdError.message}")
                    onDone?.invoke()
                }
            })
            .build()
            .loadAd(AdUtils.adRequest ?: AdRequest.Builder().build())
    }

    /**
     * Puts the unit's native ad, inflated from layoutId, into container; with none ready it loads
     * one first, and the container is hidden when none comes.
     */
    @JvmStatic
    fun showNativeAd(activity: Activity, unit: AdUnit, container: ViewGroup, layoutId: Int = R.layout.ad_native_medium) {
        loadNative(activity, unit) {
            val nativeAd = unit.nativeAd
            // A finishing activity also hides the container, and the loaded ad stays in the unit
            // for a later call.
            if (nativeAd == null || activity.isFinishing) {
                container.visibility = View.GONE
            } else {
                // Cleared before inflating, so the ad goes into one container only and the unit
                // can load again.
                unit.nativeAd = null
                val adView = LayoutInflater.from(activity).inflate(layoutId, container, false) as NativeAdView
                AdUtils.populateNativeAdView(nativeAd, adView, false)
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loads a banner for the placement named by key into container, with line (the divider above
     * it) shown along with it. A banner that is off or fails to load hides both.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, key: String, container: FrameLayout, line: View) {
        // valueOf throws IllegalArgumentException for a key that names no constant.
        val placement = AdPlacement.valueOf(key)
        // Only BANNER uses BANNER_HOME_ON_OFF; every other key, such as collap_banner_home, uses
        // BANNER_COLLAP_ON_OFF.
        val enabled = if (placement == AdPlacement.BANNER) BANNER_HOME_ON_OFF else BANNER_COLLAP_ON_OFF
        val listener = BannerHideListener(container)
        if (!enabled || !AdUtils.adsEnabled) {
            line.visibility = View.GONE
            listener.onAdFailedToLoad("banner off")
            return
        }
        // A new AdView is made on every call, and it replaces the container's old view only once
        // it has loaded.
        val adView = AdView(activity)
        adView.setAdUnitId(placement.adId)
        adView.setAdSize(AdUtils.getAdaptiveBannerSize(activity, 0f))
        adView.setOnPaidEventListener { adValue -> listener.onPaidEvent(adValue, placement.adId, "banner") }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
                listener.onAdShowed()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                line.visibility = View.GONE
                listener.onAdFailedToLoad(loadAdError.message)
            }
        }
        adView.loadAd(AdUtils.adRequest ?: AdRequest.Builder().build())
    }

    /**
     * Loads and shows the placement's rewarded ad: onRewarded runs when the reward is earned and
     * onDone when the ad is closed. When rewarded reloads are off, ads are off or no ad loads,
     * onDone runs at once.
     */
    @JvmStatic
    fun showRewarded(activity: Activity, placement: AdPlacement, onRewarded: () -> Any?, onDone: () -> Any?) {
        if (!ON_OFF_REWARDED_RELOAD || !AdUtils.adsEnabled) {
            onDone()
            return
        }
        // A rewarded ad is loaded on every call; none is kept between calls.
        RewardedAd.load(activity, placement.adId, AdUtils.adRequest ?: AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // Type 2 routes the ad's full-screen events to the listener: closed or
                    // failed to show, the app goes on.
                    ad.setFullScreenContentCallback(FullScreenCallback(FullScreenAdWrapper(object : AdResultListener {
                        override fun onAdClosed() {
                            onDone()
                        }

                        override fun onAdFailedToLoad(error: String) {
                            onDone()
                        }

                        override fun onPaidEvent(adValue: AdValue, adUnit: String, adFormat: String?) {
                            AdTracker.trackRevenue(adValue, adUnit)
                        }
                    }), 2))
                    // onRewarded comes from the reward callback and onDone from the close, so a
                    // rewarded view that is then closed runs both.
                    ad.show(activity) { onRewarded() }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onDone()
                }
            })
    }
}
