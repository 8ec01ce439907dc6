/*
 * One shared instance implements both activity and process lifecycle callbacks. Activity starts
 * and resumes record the current screen in pendingActivity, and each foreground onStart uses that
 * screen to open the welcome-back screen and to show the cached app-open ad. loadAd fills
 * appOpenAd asynchronously, guarded by isLoading. A start that finds no ad only begins a load, so
 * an ad can appear only on a later return. In this class isInitialized, isShowingAd and
 * lastShownTime are only read.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.renrilin.horn.prank.funny.sound.activity.WellcomeBackActivity

/**
 * Each time the app comes back to the foreground, opens the welcome-back screen over the activity
 * then in front (not over an excluded one or itself) and shows an app-open ad on that activity,
 * unless its class is excluded, another full-screen ad is up, or the last app-open ad showed less
 * than appOpenShowDuration ms ago.
 */
class AppOpenAdManager private constructor() : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    lateinit var application: Application
    var adRequest: AdRequest? = null
    var adUnitId = ""
    var appOpenAd: AppOpenAd? = null
    var loadingDialog: Dialog? = null
    var pendingActivity: Activity? = null
    var isInitialized = false
    var isLoading = false
    var isShowingAd = false
    var lastShownTime = 0L
    /**
     * Minimum gap in ms between app-open shows; with the default 0 the time check never blocks.
     */
    var appOpenShowDuration = 0L
    var isAppOpenOnOff = true
    var showOnResume = true
    var pendingShowOnResume = true
    /**
     * Matched by exact class, so a subclass of an excluded activity is not excluded.
     */
    private val disabledActivities = HashSet<Class<*>>()

    fun isAdAvailable(): Boolean = appOpenAd != null

    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        disabledActivities.add(activityClass)
    }

    fun loadAd(context: Context?) {
        // Returns early with no context, a load in flight or an ad already held, so at most one
        // request runs and a held ad is never replaced.
        if (context == null || isLoading || isAdAvailable()) return
        isLoading = true
        AppOpenAd.load(context, adUnitId, adRequest ?: AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // isLoading is cleared on both outcomes so a later call can try again.
                isLoading = false
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                Log.d("TAG === ADS ON RESUME", "onAdFailedToLoad: ${loadAdError.message}")
            }
        })
    }

    override fun onStart(owner: LifecycleOwner) {
        // Null before any activity has started or after the tracked one was destroyed, and then
        // nothing happens.
        val activity = pendingActivity ?: return
        // Back in front: the welcome-back screen opens over the screen the user left.
        if (activity.javaClass !in disabledActivities && activity !is WellcomeBackActivity) {
            activity.startActivity(Intent(activity, WellcomeBackActivity::class.java))
        }
        // The welcome-back screen was already started above, so it opens even when one of these
        // checks skips the ad. Example: with appOpenShowDuration 30000 and lastShownTime 10000, a
        // start at 25000 gives 15000 < 30000 and returns.
        if (!isInitialized || !isAppOpenOnOff || !showOnResume || !pendingShowOnResume || isShowingAd ||
            AdUtils.interstitialShowing || activity.javaClass in disabledActivities ||
            System.currentTimeMillis() - lastShownTime < appOpenShowDuration
        ) return
        val ad = appOpenAd
        if (ad == null) {
            // With no ad yet, this start only begins a load and shows nothing.
            loadAd(activity)
            return
        }
        // Type 1 routes the ad's full-screen events back to this manager.
        ad.fullScreenContentCallback = FullScreenCallback(this, 1)
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Ignored while an ad is showing, so activities that start then do not replace the screen
        // the ad was shown on.
        if (!isShowingAd) pendingActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) pendingActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so only this exact instance is cleared and a destroyed screen is
        // never targeted.
        if (pendingActivity === activity) pendingActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Created eagerly; the private constructor makes getInstance the only way to reach it.
         */
        private val instance = AppOpenAdManager()

        @JvmStatic
        fun getInstance(): AppOpenAdManager = instance
    }
}
