// Stands in for the Geniee ad SDK's banner pager types missing from the merged sources (GNAdPager, its container, listeners, config); the SDK is not served.
package ad.banner

import ads.AdLogger
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.util.Timer
import java.util.TimerTask

class ScrollChangeListener(@JvmField val view: BannerWebView) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {}
}

interface BannerEventListener

class AdConfig

class BannerContainer {
    @JvmField var view: Any? = null
    @JvmField var bannerLayout: ViewGroup? = null
    fun setLoaderAdTagRequestURL(value: Boolean) {}
}

class BannerPager {
    @JvmField var logger: AdLogger? = null
    @JvmField var currentIndex: Int = 0
    @JvmField var timer: Timer? = null
    @JvmField var bannerViews: Array<BannerWebView?> = arrayOfNulls(2)
    @JvmField var container: BannerContainer? = null
    @JvmField var currentView: BannerWebView? = null
    @JvmField var bannerDetected: Boolean = false
    @JvmField var pendingRotation: Boolean = false
    @JvmField var viewable: Boolean? = null

    fun cancelPending() {}
    fun showNextBanner() {}
    fun rotateNow() {}
    fun onBannerDetected() {}
}

class PagerTask(@JvmField val pager: BannerPager?, @JvmField val kind: Int, extra: Int) : TimerTask() {
    override fun run() {}
}
