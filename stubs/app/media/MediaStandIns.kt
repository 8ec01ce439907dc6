// Stands in for the Geniee ad SDK's VAST video player types (GNSVastVideoPlayerView, its listener, play status); the SDK is not served.
package app.media

import ads.AdException
import ads.AdLogger
import android.content.Context
import android.os.Handler
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * The player view plays nothing here: its controls do nothing, the position, duration, size and
 * visibility getters give 0 or false, setPlayStatus leaves playStatus unchanged, and the listener
 * task never calls its listener.
 */
enum class PlayStatus { SUSPENDED, FINISHED }

open class VastVideoPlayerView(context: Context) : FrameLayout(context) {
    @JvmField var logger: AdLogger? = null
    @JvmField var playState: Int = 0
    @JvmField var playStatus: PlayStatus? = null
    @JvmField var muted: Boolean = false
    @JvmField var videoView: VideoView? = null
    @JvmField var playerThread: Thread? = null
    @JvmField var videoEventHandler: Any? = null
    @JvmField var handler: Handler? = null
    @JvmField var config: Config? = null
    @JvmField var webView: WebView? = null
    @JvmField var errorCount: Int = 0
    @JvmField var preparedRunnable: Runnable? = null

    fun r(source: String?) {}
    fun getCurrentPosition(): Float = 0f
    fun getDuration(): Float = 0f
    fun getMediaFileWidth(): Int = 0
    fun getMediaFileHeight(): Int = 0
    fun getMuted(): Boolean = false
    fun getVisibilityMuteButton(): Boolean = false
    fun getVisibilityProgressbar(): Boolean = false
    fun getVisibilityReplayButton(): Boolean = false
    fun getPlayStatus(): PlayStatus? = playStatus
    fun setPlayStatus(status: PlayStatus?) {}
    fun pause() {}
    fun resume() {}
    fun handleClick() {}
    fun skip() {}
    fun close() {}
    fun updateMuteView() {}
    fun refreshControls() {}

    class Config {
        fun getMediaUrl(): String? = null
        fun getEndCardUrl(): String? = null
    }

    companion object {
        @JvmStatic fun replay(view: VastVideoPlayerView) {}
        @JvmStatic fun playPrepared(view: VastVideoPlayerView) {}
    }
}

abstract class MediaListener {
    @JvmField var playerView: VastVideoPlayerView? = null
    abstract fun onSuccess()
    abstract fun onError(exception: AdException?)
    abstract fun onStopped()
    abstract fun onFailed(exception: AdException?)
}

class MediaListenerTask(@JvmField val listener: MediaListener?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
