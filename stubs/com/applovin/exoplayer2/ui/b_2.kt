// Stands in for an obfuscated class of AppLovin's bundled ExoPlayer UI (applovin-sdk is not served).
package com.applovin.exoplayer2.ui

open class b_2 {
    companion object {
        @JvmStatic fun b(view: b_2) {}
    }
}
