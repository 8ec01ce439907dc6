// Stands in for AppLovin MAX native ad classes (applovin-sdk is not served); only the hooks the merged listeners call.
package com.applovin.mediation.nativeAds

import android.view.View

open class MaxNativeAd

open class MaxNativeAdView {
    companion object {
        @JvmStatic fun b(ad: MaxNativeAd, view: View) {}
        @JvmStatic fun c(view: MaxNativeAdView) {}
    }
}
