/*
 * Mutable state for one splash app open ad, read and cleared by AppOpenLoadCallback and by
 * FullScreenCallback of type 0; all three flags start true.
 */
package app.ads2

import android.app.Activity
import android.app.Dialog
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ui.SplashCallback

class AppOpenState(
    activity: SplashActivity,
    appOpenID: String,
    splashListener: SplashCallback
) {

    val activity: Activity = activity
    val splashListener: SplashCallback = splashListener
    var appOpenAd: AppOpenAd? = null
    var loadingDialog: Dialog? = null
    var adFinished = true
    var showPending = true
    var startIntroOnDismiss = true
}
