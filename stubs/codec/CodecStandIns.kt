// Stands in for ExoPlayer's asynchronous MediaCodec adapter types under their obfuscated build names (AsynchronousMediaCodecAdapter, its Factory, MediaCodecAdapter.Configuration).
package codec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface

class AsyncCodecAdapter(
    val codec: MediaCodec,
    callbackThread: HandlerThread,
    queueingThread: HandlerThread,
    synchronizeCodecInteractionsWithQueueing: Boolean,
) {
    fun release() {}

    companion object {
        @JvmStatic fun initialize(adapter: AsyncCodecAdapter, mediaFormat: MediaFormat?, surface: Surface?, crypto: MediaCrypto?) {}
    }
}

class CodecConfiguration(
    val codecInfo: CodecInfo,
    val mediaFormat: MediaFormat?,
    val surface: Surface?,
    val crypto: MediaCrypto?,
) {
    class CodecInfo(val name: String)
}

interface CodecAdapterFactory {
    fun createAdapter(low: CodecConfiguration): AsyncCodecAdapter
}
