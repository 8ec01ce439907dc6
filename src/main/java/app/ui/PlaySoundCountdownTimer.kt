/*
 * A countdown timer used by two screens and told apart by the host's type. For PlaySoundActivity
 * it ticks once a second to show the remaining time as mm : ss. When it finishes, it resets the
 * labels and either hands off to startPlayback when the switch is on, or logs a play event and
 * plays the sound with vibration and an animation. For EditRecordActivity it ticks every 20 ms to
 * move the seek bar, and when it finishes it starts playback if isRecording is set.
 */
package app.ui

import app.ads.Analytics
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import state.ItemStateUtils

class PlaySoundCountdownTimer : CountDownTimer {
    /**
     * The only two constructors take a PlaySoundActivity or an EditRecordActivity, so the type
     * checks in onTick and onFinish cover every host.
     */
    val host: BaseNetworkActivity

    /**
     * timeRemaining is the total countdown in ms, and ticks arrive once per second to update the
     * mm : ss label.
     */
    constructor(timeRemaining: Long, activity: PlaySoundActivity) : super(timeRemaining, (1000L).toLong()) {
        this.host = activity
    }

    /**
     * The argument order here is the reverse of the other constructor's, and the 20 ms interval
     * lets the seek bar advance in small steps.
     */
    constructor(activity: EditRecordActivity, duration: Long) : super(duration, (20L).toLong()) {
        this.host = activity
    }

    override fun onFinish() {
        when (val activity = host) {
            is EditRecordActivity -> {
                // Playback starts only if the screen is still marked as recording when the time
                // runs out.
                if (activity.isRecording) {
                    activity.startPlayback()
                }
            }
            is PlaySoundActivity -> {
                activity.binding.tvTimer.setText(R.string.text_play)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#D4ABCB"))
                activity.binding.tvCountdown.text = ""
                activity.binding.imgSound.isEnabled = true
                // With the switch checked, play is delegated to startPlayback and isPrepared is
                // set, and the logging, sound, vibration and animation below are skipped.
                if (activity.binding.switchOption.isChecked) {
                    PlaySoundActivity.startPlayback(activity)
                    activity.isPrepared = true
                } else {
                    if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                        Analytics.logEvent(activity, "click_play_sound_create")
                    } else {
                        // Event names embed the displayed sound name and a category suffix, so the
                        // name "Classic" in category 0 gives click_play_Classic_air_horns; an
                        // index outside 0..11 logs nothing.
                        when (ItemStateUtils.categoryIndex) {
                            0 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_air_horns")
                            1 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_count_down")
                            2 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_fart")
                            3 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_ghost")
                            4 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_gun")
                            5 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_hair_clipper")
                            6 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_halloween")
                            7 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_snore")
                            8 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_thunder")
                            9 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_broken")
                            10 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_animal")
                            11 -> Analytics.logEvent(activity, "click_play_${activity.binding.tvSoundName.text}_taser")
                        }
                    }
                    ItemStateUtils.setPlayingState(activity.binding.imgSound, true)
                    val filePath = activity.filePath
                    // A blank path means a bundled sound played from sound.rawRes, and any other
                    // path goes through playLink.
                    if (filePath.isBlank()) {
                        val helper = activity.mediaPlayerHelper
                        val sound = activity.sound
                        val onComplete = PlaySoundActionLambda(4, activity)
                        // The current playback is stopped before helper.player is overwritten with
                        // the new player.
                        helper.stopPlayback()
                        val mediaPlayer = MediaPlayer.create(helper.context as Context, sound.rawRes)
                        helper.player = mediaPlayer
                        helper.playing = true
                        mediaPlayer.isLooping = false
                        mediaPlayer.start()
                        // The completion callback runs before playing is cleared, so its stopPlayback
                        // still sees the sound playing and resets the screen.
                        mediaPlayer.setOnCompletionListener {
                            onComplete()
                            helper.playing = false
                        }
                    } else {
                        // Linked files get PlaySoundActionLambda in mode 3 as their callback,
                        // while bundled sounds use mode 4.
                        activity.mediaPlayerHelper.playLink(filePath) { PlaySoundActionLambda(3, activity)() }
                    }

                    // Start vibration
                    activity.vibratingHelper.startVibration()

                    // Start Animation
                    activity.binding.animation.visibility = View.VISIBLE
                    // Rewinding to 0 makes each play start the animation from its first frame.
                    activity.binding.animation.setProgress(0f)
                    activity.binding.animation.playAnimation()
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (val activity = host) {
            is EditRecordActivity -> {
                // Progress is the elapsed time in ms, so with a duration of 3000 and 1000 ms left,
                // progress is 2000.
                activity.binding.seekBar.progress = activity.duration - millisUntilFinished.toInt()
                return
            }
            is PlaySoundActivity -> {
                // For example, 125000 ms left gives 125 s, shown as "02 : 05", and integer
                // division drops any partial second.
                val seconds = millisUntilFinished / 1000
                val time = String.format("%02d : %02d", seconds / 60, seconds % 60)
                activity.binding.tvCountdown.text = time
            }
        }
    }
}
