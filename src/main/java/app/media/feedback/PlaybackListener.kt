/*
 * For a player used once: when playback reaches STATE_ENDED, the listener releases the player, and
 * the player must not be used afterwards.
 */
package app.media.feedback

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/** Releases the one-shot player of a gun shot once its sound has ended. */
class PlaybackListener(private val player: ExoPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.release()
        }
    }
}
