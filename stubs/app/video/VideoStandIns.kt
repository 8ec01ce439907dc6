// Stands in for the Geniee ad SDK's native ad data, its web loader and the video listener interface; the SDK is not served.
package app.video

import ads.AdLogger
import android.app.Activity
import ad.reward.RewardVideoAd

interface AdEventListener

class AdWebBrowser(@JvmField val activity: Activity, @JvmField val zoneId: String) {
    @JvmField var callback: RewardVideoAd? = null
    fun load(activity: Activity?) {}
}

class NativeAdData {
    @JvmField var iconUrl: String? = null
    @JvmField var imageUrl: String? = null
    @JvmField var title: String? = null
    @JvmField var aspectRatio: Double = 0.0
    @JvmField var ratio: Double = 0.0
    @JvmField var logger: AdLogger? = null
    @JvmField var clickTrackingUrl: String = ""
    @JvmField var landingUrl: String = ""
    @JvmField var linkUrl: String? = null
    @JvmField var buttonText: String? = null
    @JvmField var adLoader: AdWebBrowser? = null
    @JvmField var content: String? = null
    @JvmField var adId: String? = null

    fun isRewardVideo(): Boolean = false
}
