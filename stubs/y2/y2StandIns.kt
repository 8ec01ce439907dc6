// Stands in for ExoPlayer's MediaCodecAdapter types under their obfuscated build names (the Factory and the synchronous adapter).
package y2

import android.media.MediaCodec

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter

interface k_2

open class A_2(@JvmField val codec: MediaCodec) : k_2

interface j_2 {
    fun i(configuration: MediaCodecAdapter.Configuration): k_2
}
