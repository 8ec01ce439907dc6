/*
 * Runs once when the process starts and sets up shared services before any activity. It starts
 * Adjust in production mode and sets the ad defaults in AdUtils. It initializes Mobile Ads with
 * test devices and builds a shared AdRequest. It then wires the AppOpenAdManager singleton into
 * activity and process lifecycles and preloads an ad. Finally it creates the running_channel
 * notification channel. Order matters for the app-open manager: its application must be set before
 * its callbacks are registered and before it loads.
 */
package com.renrilin.horn.prank.funny.sound.ultis

import app.ads2.AdUtils
import app.ads2.AppOpenAdManager
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import app.ads.AdPlacement
import app.ads.Analytics

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The Adjust app token is read from a string resource.
        val appToken = getString(R.string.adjustToken)
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(config)
        // Forwards every activity resume and pause to Adjust so it can track sessions; the other
        // callbacks do nothing.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(p0: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(p0: Activity) {
                Adjust.onPause()
            }

            override fun onActivityCreated(p0: Activity, p1: Bundle?) {


            }

            override fun onActivityStarted(p0: Activity) {

            }

            override fun onActivityStopped(p0: Activity) {

            }

            override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {


            }

            override fun onActivityDestroyed(p0: Activity) {


            }
        })
        // Ad loads are given 10000 ms before timing out.
        AdUtils.loadTimeoutMs = 10000
        AdUtils.adsEnabled = true
        AdUtils.isTestMode = false  // true switches to test ad unit ids
        // The completion callback is empty, so nothing waits for initialization to finish.
        MobileAds.initialize(
            this
        ) {
        }
        // The device id is added before the request configuration is built, so it is part of the
        // test device list.
        AdUtils.testDeviceIds.add("d7e28f987358016e")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdUtils.testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        val builders = AdRequest.Builder()
        // The shared ad request gets a 10000 ms HTTP timeout, while app-open ads use their own
        // request with 5000 ms.
        builders.setHttpTimeoutMillis(10000)
        AdUtils.adRequest = builders.build()
        val appOpenAdManager = AppOpenAdManager.getInstance()
        // Reads the ad unit id of the AOA placement.
        val adUnitId: String = run {
            val appOpenAdConfig = AdPlacement.AOA
            appOpenAdConfig.adId
        }
        appOpenAdManager.application = this
        appOpenAdManager.adRequest = AdRequest.Builder().setHttpTimeoutMillis(5000).build()
        // The isTestMode flag picks a fixed id. Otherwise the placement id is used, with any
        // leading or trailing characters up to ' ' (spaces and control characters) trimmed.
        appOpenAdManager.adUnitId =
            if (AdUtils.isTestMode) "ca-app-pub-3940256099942544/9257395921" else adUnitId.trim { it <= ' ' }

        appOpenAdManager.application.registerActivityLifecycleCallbacks(appOpenAdManager)
        // Watching the process lifecycle lets the manager react when the whole app comes to the
        // foreground, not just a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdManager)

        // An ad is preloaded only when none is already available.
        if (!appOpenAdManager.isAdAvailable()) {
            appOpenAdManager.loadAd(appOpenAdManager.application)
        }
        Log.d("TAG === ADS ON RESUME", "init: done")
        appOpenAdManager.isInitialized = true
        // Converts seconds to milliseconds, so a value of 30 becomes 30000.
        AppOpenAdManager.getInstance().appOpenShowDuration = Analytics.APP_OPEN_SHOWED_DURATION*1000L
        AppOpenAdManager.getInstance().isAppOpenOnOff = Analytics.APP_OPEN_ON_OFF
        val openManager: AppOpenAdManager = AppOpenAdManager.getInstance()
        // The splash screen is excluded from app-open ads on resume.
        openManager.disableAppResumeWithActivity(SplashActivity::class.java)

        val channel = NotificationChannel(
            "running_channel",
            "Running Notification",
            NotificationManager.IMPORTANCE_HIGH
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}
