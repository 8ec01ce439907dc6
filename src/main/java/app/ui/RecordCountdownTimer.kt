/*
 * Runs a sixty-second countdown that ticks once a second, turning the time left into elapsed time
 * for the status text.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import android.os.CountDownTimer

/**
 * Shows the elapsed time of a recording (mode 1) or of its playback (mode 0) in tvStatus, once a
 * second; a recording stops by itself when the time is up.
 */
class RecordCountdownTimer(val activity: RecordActivity, val mode: Int) : CountDownTimer(MAX_MILLIS, 1000L) {

    companion object {
        const val MAX_MILLIS = 60_000L
    }

    override fun onTick(millisUntilFinished: Long) {
        // With 45,000 ms left, (60,000 − 45,000) / 1000 = 15 seconds, which is shown as 00:15.
        val seconds = (MAX_MILLIS - millisUntilFinished) / 1000
        activity.binding.tvStatus.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        if (mode == 1) {
            activity.stopRecording()
        }
    }
}
