/*
 * Plain mutable state that FlashBlinkTask reads and flips from its timer thread; reset does not
 * touch countDownTimer.
 */
package app.media.feedback

import android.hardware.camera2.CameraManager
import android.os.CountDownTimer
import java.util.Timer

/**
 * Torch state of the gun screen: the camera with a flash unit (cameraId is "" when there is none)
 * and the timers that blink it.
 */
class FlashHelper {
    var cameraManager: CameraManager? = null
    var cameraId: String = ""
    var duration = 0
    var torchOn = false
    var timer: Timer? = null
    var countDownTimer: CountDownTimer? = null

    /** Stops the blink timer and turns the torch off. */
    fun reset() {
        timer?.cancel()
        // Clearing the reference means a repeated reset finds no timer to cancel.
        timer = null
        if (torchOn) {
            try {
                cameraManager?.setTorchMode(cameraId, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cleared even if turning the torch off threw, so later resets skip the torch call.
            torchOn = false
        }
    }
}
