// Stands in for an obfuscated DRM session class of the ExoPlayer build the app carried (not in exoplayer-core 2.19.1).
package com.google.android.exoplayer2.drm

open class a_2 {
    open fun b(value: Any?) {}
}
