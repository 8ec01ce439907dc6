// Stands in for ExoPlayer's asynchronous MediaCodec adapter types under their obfuscated build names (AsynchronousMediaCodecAdapter and its Factory).
package codec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter

class AsyncCodecAdapter(
    val codec: MediaCodec,
    callbackThread: HandlerThread,
    queueingThread: HandlerThread,
    synchronizeCodecInteractionsWithQueueing: Boolean,
) {
    /**
     * Does nothing here; ExoPlayer's adapter release stops its threads and releases the
     * MediaCodec.
     */
    fun release() {}

    companion object {
        @JvmStatic fun initialize(adapter: AsyncCodecAdapter, mediaFormat: MediaFormat?, surface: Surface?, crypto: MediaCrypto?) {}
    }
}

interface CodecAdapterFactory {
    fun createAdapter(low: MediaCodecAdapter.Configuration): AsyncCodecAdapter
}
