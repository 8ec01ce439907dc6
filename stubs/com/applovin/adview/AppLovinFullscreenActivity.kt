// Stands in for AppLovin's fullscreen ad activity (applovin-sdk is not served); only the obfuscated hook the merged runnable calls.
package com.applovin.adview

import android.app.Activity

open class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic fun a(activity: AppLovinFullscreenActivity) {}
    }
}
