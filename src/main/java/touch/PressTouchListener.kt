/*
 * Switches playback on the player activity each time a touch ends, and decides from the activity's
 * switch whether the new sound loops.
 */
package touch

import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import app.media.feedback.SoundCompletionListener
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity

/**
 * Kind 1: the player's sound image. A press plays the sound, a press while it plays stops it.
 * With the loop switch on the sound repeats until stopped; off, it plays once.
 */
class PressTouchListener(private val activity: PlaySoundActivity, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every other event is consumed, so the view keeps getting the gesture, and only the
        // release acts.
        if (event.action != MotionEvent.ACTION_UP) {
            return true
        }
        if (activity.mediaPlayerHelper.playing) {
            activity.stopPlayback()
            activity.isPrepared = false
        } else {
            PlaySoundActivity.startPlayback(activity)
            // isPrepared mirrors the loop switch. When the switch is off, looping is cleared and a
            // completion listener calls stopPlayback after one play. The cast throws if the
            // helper's player is not a MediaPlayer.
            activity.isPrepared = activity.binding.switchOption.isChecked
            if (!activity.isPrepared) {
                val player = activity.mediaPlayerHelper.player as MediaPlayer
                player.isLooping = false
                player.setOnCompletionListener(
                    SoundCompletionListener({ activity.stopPlayback() }, activity.mediaPlayerHelper, 0)
                )
            }
        }
        return true
    }
}
