// Stands in for AppLovin MAX's ad placer (applovin-sdk is not served).
package com.applovin.mediation.nativeAds.adPlacer

open class MaxAdPlacer {
    companion object {
        @JvmStatic fun c(placer: MaxAdPlacer) {}
    }
}
