// Stands in for ExoPlayer's MediaCodecAdapter types under their obfuscated build names (Configuration, Factory, the synchronous adapter).
package y2

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

open class i_2 {
    @JvmField var a = CodecInfo()
    @JvmField var b: MediaFormat? = null
    @JvmField var d: Surface? = null
    @JvmField var e: MediaCrypto? = null

    class CodecInfo { @JvmField var a: String = "" }
}

interface k_2

open class A_2(@JvmField val codec: MediaCodec) : k_2

interface j_2 {
    fun i(configuration: i_2): k_2
}
