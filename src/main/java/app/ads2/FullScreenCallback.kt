/*
 * Routes full-screen ad events to one owner chosen by type: 0 is the splash AppOpenState, 1 is
 * AppOpenAdManager, 2 and 3 are the two FullScreenAdWrapper classes, 4 is BannerAdWrapper, and any
 * other value goes to InterstitialAdWrapper for dismiss, failure and show events. target is cast
 * to the class its type selects, so a mismatched pair throws ClassCastException on the first event
 * that reaches that branch. Types 0 and 1 change shared flags and dialogs directly, while the
 * wrapper types forward to each wrapper's listener.
 */
package app.ads2

import android.content.Intent
import android.util.Log
import app.fullscreen.FullScreenAdWrapper
import app.fullscreen.FullScreenAdWrapperAlt
import app.mediation.BannerAdWrapper
import app.mediation.InterstitialAdWrapper
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(private val target: Any, private val type: Int) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Clicks are forwarded only for types 4 and 5; every other type just calls the base
        // method.
        when (type) {
            4 -> {
                super.onAdClicked()
                val wrapper = target as BannerAdWrapper
                wrapper.listener.onAdClicked()
            }
            5 -> {
                super.onAdClicked()
                val wrapper = target as InterstitialAdWrapper
                wrapper.listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (type) {
            0 -> {
                // The splash ad has closed: the dialog goes and the ad is dropped.
                // startIntroOnDismiss makes the start of IntroActivity and the finish of the
                // splash activity happen at most once, and never after a failure has been
                // reported.
                val state = target as AppOpenState
                try {
                    state.loadingDialog?.dismiss()
                } catch (ignored: Exception) {
                }

                state.appOpenAd = null
                state.adFinished = true
                Log.d("APP OPEN ADS", "Dismiss... ")
                if (state.startIntroOnDismiss) {
                    state.startIntroOnDismiss = false

                    val mContext = state.splashListener.activity
                    val intent = Intent(mContext, IntroActivity::class.java)
                    mContext.startActivity(intent)
                    mContext.finish()
                }

                // When showOnResume is on, the manager's resume ad is re-armed once the splash ad
                // is done.
                if (AppOpenAdManager.getInstance().showOnResume) {
                    AppOpenAdManager.getInstance().pendingShowOnResume = true
                }
            }
            1 -> {
                // The resume ad has closed: the loading and showing flags are reset, the dialog is
                // cleared and a new ad is requested for pendingActivity.
                val manager = target as AppOpenAdManager
                manager.isLoading = false
                Log.d("TAG === ADS ON RESUME", "onAdShowedFullScreenContent: Dismiss")
                try {
                    manager.loadingDialog?.dismiss()
                    manager.loadingDialog = null
                } catch (ignored: Exception) {
                }

                manager.appOpenAd = null
                manager.isShowingAd = false
                manager.loadAd(manager.pendingActivity)
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                val wrapper = target as FullScreenAdWrapper
                wrapper.listener.onAdClosed()
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                val wrapper2 = target as FullScreenAdWrapperAlt
                wrapper2.listener.onAdClosed()
            }
            4 -> {
                super.onAdDismissedFullScreenContent()
                val wrapper = target as BannerAdWrapper
                wrapper.listener.onAdClosed()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                val wrapper = target as InterstitialAdWrapper
                wrapper.listener.onAdClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (type) {
            0 -> {
                // On a splash show failure the listener gets adError.message only while
                // startIntroOnDismiss is set, which is then cleared; otherwise nothing reaches the
                // splash.
                val state = target as AppOpenState
                try {
                    state.loadingDialog?.dismiss()
                } catch (e: Exception) {
                }

                state.adFinished = true

                if (state.startIntroOnDismiss) {
                    state.startIntroOnDismiss = false
                    state.splashListener.onFailure(adError.message!!)
                    Log.d("APP OPEN ADS", "Failed... $adError")
                }

                if (AppOpenAdManager.getInstance().showOnResume) {
                    AppOpenAdManager.getInstance().pendingShowOnResume = true
                }
            }
            1 -> {
                // On a resume show failure, isLoading and the dialog are reset and a new ad is
                // loaded, while appOpenAd and isShowingAd are left as they are.
                val manager = target as AppOpenAdManager
                manager.isLoading = false
                Log.d("TAG === ADS ON RESUME", "onAdShowedFullScreenContent: Show false")
                try {
                    manager.loadingDialog?.dismiss()
                    manager.loadingDialog = null
                } catch (ignored: Exception) {
                }

                manager.loadAd(manager.pendingActivity)
            }
            2 -> {
                // The wrapper branches pass both the SDK error code and the error's toString text
                // to onAdFailedToShow.
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = target as FullScreenAdWrapper
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper2 = target as FullScreenAdWrapperAlt
                wrapper2.listener.onAdFailedToShow(adError.code, adError.toString())
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = target as BannerAdWrapper
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val wrapper = target as InterstitialAdWrapper
                wrapper.listener.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }

    override fun onAdImpression() {
        // Impressions are forwarded for types 2 to 5; types 0, 1 and any other value only call the
        // base method.
        when (type) {
            2 -> {
                super.onAdImpression()
                val wrapper = target as FullScreenAdWrapper
                wrapper.listener.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                val wrapper2 = target as FullScreenAdWrapperAlt
                wrapper2.listener.onAdImpression()
            }
            4 -> {
                super.onAdImpression()
                val wrapper = target as BannerAdWrapper
                wrapper.listener.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
                val wrapper = target as InterstitialAdWrapper
                wrapper.listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (type) {
            0 -> {
                val state = target as AppOpenState
                state.adFinished = true
                // A splash ad also stamps the manager's lastShownTime, so splash and resume ads
                // share one timestamp.
                AppOpenAdManager.getInstance().lastShownTime = System.currentTimeMillis()
            }
            1 -> {
                Log.d("TAG === ADS ON RESUME", "onAdShowedFullScreenContent: Show")
                val manager = target as AppOpenAdManager
                // AppOpenLoadCallback reads isShowingAd and skips its show while it is true.
                // Clearing appOpenAd keeps the shown ad from being shown again.
                manager.isShowingAd = true
                manager.appOpenAd = null
                manager.lastShownTime = System.currentTimeMillis()
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                val wrapper = target as FullScreenAdWrapper
                wrapper.listener.onAdOpened()
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                val wrapper2 = target as FullScreenAdWrapperAlt
                wrapper2.listener.onAdOpened()
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                val wrapper = target as BannerAdWrapper
                wrapper.listener.onAdOpened()
            }
            else -> {
                super.onAdShowedFullScreenContent()
                val wrapper = target as InterstitialAdWrapper
                wrapper.listener.onAdOpened()
            }
        }
    }
}
