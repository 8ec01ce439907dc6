/*
 * Receives the outcome of loading a splash app open ad and uses the shared AppOpenState to decide
 * whether to show it at once. Both outcomes call resultCallback.onResult(null). A shown ad gets a
 * FullScreenCallback of type 0, which dismisses the loading dialog and ends the splash flow when
 * the ad closes or fails.
 */
package app.ads2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowManager
import app.callback.AppOpenCallback
import com.renrilin.horn.prank.funny.sound.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val appOpenState: AppOpenState,
    private val resultCallback: AppOpenCallback,
    ) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing showPending blocks the show branch in onAdLoaded. startIntroOnDismiss lets the
        // splash listener hear of a failure at most once and is consumed when it does.
        appOpenState.showPending = false
        super.onAdFailedToLoad(loadAdError)

        if (appOpenState.startIntroOnDismiss) {
            appOpenState.startIntroOnDismiss = false
            appOpenState.splashListener.onFailure(loadAdError.message!!)
        }
        resultCallback.onResult(null)
        Log.d("APP OPEN ADS", "onAppOpenAdFailedToLoad: $loadAdError")

    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        appOpenState.appOpenAd = ad

        resultCallback.onResult(null)

        Log.d("APP OPEN ADS", "isAdAvailable = true")

        // AppOpenState starts with adFinished true, so the show path is reached only after
        // adFinished has been cleared.
        if (AppOpenAdManager.getInstance().isShowingAd || appOpenState.adFinished) {
            return
        }

        Log.d("APP OPEN ADS", "${appOpenState.adFinished} - ${(appOpenState.appOpenAd != null)}")

        // After the return above, the first two checks already hold, so showPending alone decides.
        // It is cleared at once, so a load shows at most one ad.
        if (!appOpenState.adFinished && appOpenState.appOpenAd != null && appOpenState.showPending) {
            appOpenState.showPending = false

            if (AppOpenAdManager.getInstance().showOnResume) {
                AppOpenAdManager.getInstance().pendingShowOnResume = false
            }
            Log.d("APP OPEN ADS", "will show ad ")

            val fullscreen = FullScreenCallback(appOpenState, 0)

            appOpenState.appOpenAd?.let { ad->
                ad.fullScreenContentCallback = fullscreen

                val activity = appOpenState.activity
                appOpenState.loadingDialog = Dialog(activity)
                appOpenState.loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                appOpenState.loadingDialog?.setContentView(R.layout.dagonx_loading)
                appOpenState.loadingDialog?.setCancelable(false)
                appOpenState.loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                appOpenState.loadingDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                val lottie =
                    appOpenState.loadingDialog?.findViewById<LottieAnimationView>(R.id.animation1)
                lottie?.setAnimation(R.raw.star_dust_animation)

                try {
                    if (!activity.isFinishing ){
                        if (appOpenState.loadingDialog != null && !appOpenState.loadingDialog!!.isShowing) {
                            appOpenState.loadingDialog?.show()
                        }
                    }

                } catch (ignored: Exception) {

                }

                // The ad is shown 800 ms after the loading dialog opens. FullScreenCallback
                // dismisses that dialog when the ad closes or fails.
                Handler(Looper.getMainLooper()).postDelayed({
                    ad.show(activity)
                }, 800)

            }

        } else {
            // Reached when showPending is already false. startIntroOnDismiss is not checked here,
            // so the listener can get this after an earlier failure.
            appOpenState.splashListener.onFailure("AOA can't show in background!")
        }
    }
}
