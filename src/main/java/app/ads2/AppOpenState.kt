package app.ads2

import android.app.Activity
import android.app.Dialog
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ui.SplashCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Mutable splash app-open state shared by AppOpenLoadCallback and FullScreenCallback type 0.
 */
class AppOpenState(
    activity: SplashActivity,
    appOpenID: String,
    splashListener: SplashCallback
) {

    val activity: Activity = activity
    val splashListener: SplashCallback = splashListener
    var appOpenAd: AppOpenAd? = null
    var loadingDialog: Dialog? = null
    /**
     * adFinished starts true, so onAdLoaded shows nothing until something sets it to false.
     */
    var adFinished = true
    var showPending = true
    var startIntroOnDismiss = true
}

/**
 * Gives the splash app-open ad AdUtils.loadTimeoutMs to load; if the splash is still waiting
 * then, the ad is no longer shown and the splash listener is told, so the app goes on. The load
 * callback cancels this task when the load ends first.
 */
class AppOpenTimeoutTask(private val appOpenState: AppOpenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(AdUtils.loadTimeoutMs.toLong())
        appOpenState.showPending = false
        if (appOpenState.startIntroOnDismiss) {
            appOpenState.startIntroOnDismiss = false
            appOpenState.splashListener.onFailure("App open ad load timed out")
        }
    }
}
