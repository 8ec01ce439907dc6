package app.media.feedback

import android.media.MediaPlayer
import media.MediaPlayerHolder

/**
 * Completion listener that runs [onSoundListener] and marks the
 * player helper as no longer playing.
 */
class SoundCompletionListener(
    private val onSoundListener: () -> Unit,
    private val mediaPlayerHelper: MediaPlayerHolder,
    private val resIdArray: Int
) : MediaPlayer.OnCompletionListener {
    /**
     * Both branches run the callback before clearing playing, so the helper still reports playing
     * while the callback runs.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (resIdArray) {
            0 -> {
                onSoundListener()
                mediaPlayerHelper.playing = false
            }

            else -> {
                onSoundListener()
                mediaPlayerHelper.playing = false
            }
        }
    }
}
