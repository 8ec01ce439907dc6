// Stands in for ExoPlayer's Format under its obfuscated build name (sampleMimeType n, accessibilityChannel F, initializationData p).
package h2

open class Q_2 {
    @JvmField var n: String? = null
    @JvmField var F: Int = 0
    @JvmField var p: List<*>? = null
}
