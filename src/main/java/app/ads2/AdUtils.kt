/*
 * Shared ad helpers: they bind a loaded native ad into a NativeAdView layout, run a full-screen
 * loading dialog, size adaptive banners, check connectivity and show an interstitial only when the
 * app is in the foreground. State lives in the object's mutable fields, so every caller shares one
 * loadingDialog and one interstitialShowing flag. When showInterstitialOnResume refuses to show,
 * it dismisses that dialog, reports the failure and sets AppOpenAdManager's pendingShowOnResume if
 * showOnResume is on.
 */
package app.ads2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.renrilin.horn.prank.funny.sound.R
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.interstitial.InterstitialAd

object AdUtils {
    var adLoading = false
    /**
     * Set true when showInterstitialOnResume schedules a show, and false when it refuses one.
     */
    var interstitialShowing = false
    var loadTimeoutMs = 10000
    var adRequest: AdRequest? = null

    var shimmerLayout: ShimmerFrameLayout? = null

    @JvmField
    var loadingDialog: Dialog? = null
    val pendingAds = ArrayList<Any>()
    var adsEnabled = true
    var isTestMode = false
    val testDeviceIds = ArrayList<String>()


    /**
     * Registers each asset view found by ID, then fills it from the ad. Missing views are skipped
     * at registration, but later casts and assertions need ad_body and ad_call_to_action,
     * ad_headline when the ad has a headline, ad_stars when it has a rating, and media content on
     * the ad.
     */
    @JvmStatic
    fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        largeMedia: Boolean
    ) {
        val mediaView = adView.findViewById<MediaView?>(R.id.ad_media)
        if (mediaView != null) {
            adView.mediaView = mediaView
        }
        val headlineView = adView.findViewById<TextView?>(R.id.ad_headline)
        if (headlineView != null) {
            adView.headlineView = headlineView
        }
        val bodyView = adView.findViewById<TextView?>(R.id.ad_body)
        if (bodyView != null) {
            adView.bodyView = bodyView
        }
        val callToActionView = adView.findViewById<Button?>(R.id.ad_call_to_action)
        if (callToActionView != null) {
            adView.callToActionView = callToActionView
        }
        val iconView = adView.findViewById<ImageView?>(R.id.ad_app_icon)
        if (iconView != null) {
            adView.iconView = iconView
        }
        val ratingView = adView.findViewById<RatingBar?>(R.id.ad_stars)
        if (ratingView != null) {
            adView.starRatingView = ratingView
        }
        // With largeMedia, video is shown by adding a second MediaView with the same content as a
        // child of the registered one, scaled with CENTER_INSIDE.
        if (largeMedia) {
            if (nativeAd.mediaContent != null) {
                adView.mediaView?.let { mediaView1 ->
                    mediaView1.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    val mediaContent = nativeAd.mediaContent
                    if (mediaContent != null && mediaContent.hasVideoContent()) {
                        val videoView = MediaView(mediaView1.context)
                        videoView.setMediaContent(mediaContent)
                        mediaView1.addView(videoView)
                    }
                }
            }
        }
        if (nativeAd.headline != null) {
            (adView.headlineView as TextView).text = nativeAd.headline
        }

        // A missing body or call to action uses INVISIBLE, so the view keeps its space; the icon
        // below uses GONE instead.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView!!.visibility = View.VISIBLE
            }
        }

        // The rating bar always shows full stars when the ad has a rating
        if (nativeAd.starRating != null) {
            (adView.starRatingView as RatingBar).rating = 5.0f
        }

        // Called after every asset view is registered and filled, so the SDK binds those views to
        // this ad.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        // The non-null assertion throws for an ad without media content. The video callbacks are
        // attached only when that content has video.
        val videoController = mediaContent!!.videoController
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoLifecycleHandler())
        }
    }

    /**
     * Each call builds a new full-screen, transparent, non-cancelable dialog and overwrites
     * loadingDialog, so dismissLoadingDialog can reach only the newest one. It is shown only while
     * the activity is not finishing, and any exception from showing it is swallowed.
     */
    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        loadingDialog = Dialog(activity)
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.setContentView(R.layout.dagonx_loading)
        loadingDialog?.setCancelable(false)
        loadingDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        val lottie = loadingDialog?.findViewById<LottieAnimationView>(R.id.animation1)
        lottie?.setAnimation(R.raw.star_dust_animation)
        try {
            if (!activity.isFinishing) {
                if (loadingDialog != null && !loadingDialog!!.isShowing) {
                    loadingDialog?.show()
                }
            }
        } catch (ignored: Exception) {

        }
    }

    @JvmStatic
    fun dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Returns an anchored adaptive size for the current orientation. A margin of 0 means the full
     * screen width; any other value is used directly as the width in pixels. Example: 1080 px at
     * density 2.75 gives 392 dp, and a margin of 550 gives 200 dp.
     */
    @JvmStatic
    fun getAdaptiveBannerSize(activity: Activity, margin: Float): AdSize {
        val display = activity.windowManager.defaultDisplay
        val display1 = DisplayMetrics()
        display.getMetrics(display1)
        val density = display1.density

        val padding = if (margin == 0f) {
            display1.widthPixels.toFloat()
        } else {
            margin
        }

        val adWidth = (padding / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // A missing service or no active network gives false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val netInfo = cm?.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    /**
     * RESUMED on the process lifecycle means an activity of the app is in the foreground; a null
     * ad is refused in the same way.
     */
    @JvmStatic
    fun showInterstitialOnResume(
        activity: Activity,
        interstitialAd: InterstitialAd?,
        resultListener: AdResultListener,
    ) {
        val currentState = ProcessLifecycleOwner.get().lifecycle.currentState
        if (currentState >= Lifecycle.State.RESUMED && interstitialAd != null) {
            // The flag is set before the post, so it already reads true during the 400 ms wait
            // before show runs on the main thread.
            interstitialShowing = true
            Handler(Looper.getMainLooper()).postDelayed({
                interstitialAd.show(activity)
            }, 400)
        } else {
            // The listener gets onAdFailedToLoad with a fixed message, whether the cause was the
            // background state or a null ad.
            interstitialShowing = false

            if (AppOpenAdManager.getInstance().showOnResume) {
                AppOpenAdManager.getInstance().pendingShowOnResume = true
            }
            dismissLoadingDialog()
            resultListener.onAdFailedToLoad("Your App is showing on resume ad or inter ad is null!")

            Log.e(
                "Show INTERSTITIAL AD new",
                "Your App is showing on resume ad or inter ad is null!"
            )
        }
    }
}
