/*
 * Runs on a java.util.Timer thread and reads and writes the shared helper's fields from there. The
 * target is cast by kind, so a target that does not match its kind throws ClassCastException.
 */
package app.media.feedback

import java.util.TimerTask

/**
 * Timer task: kind 0 toggles the torch of a FlashHelper on each run (blinking); kind 1 vibrates a
 * VibrationHelper for one period while it is vibrating and ends itself once it stopped.
 */
class FlashBlinkTask(private val target: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val flash = target as FlashHelper
                // With no flash camera (a blank id), a run does nothing.
                if (flash.cameraId.isNotBlank()) {
                    try {
                        flash.cameraManager?.setTorchMode(flash.cameraId, !flash.torchOn)
                        // torchOn flips only after setTorchMode succeeds, so a failed call leaves
                        // the recorded state unchanged.
                        flash.torchOn = !flash.torchOn
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                val helper = target as VibrationHelper
                if (helper.vibrating) {
                    // Each run restarts a 10000 ms vibration, so the motor keeps going as long as
                    // runs come more often than that.
                    helper.vibrator.vibrate(10000)
                } else {
                    cancel()
                }
            }
        }
    }
}
