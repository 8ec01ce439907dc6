package app.media.feedback

import android.content.Context
import android.os.Vibrator
import java.util.Timer

/**
 * Helper class for managing vibration feedback.
 *
 * This class provides methods to start and stop vibration using the device's vibrator.
 *
 * @param context The context used to access system services and preferences.
 */
class VibrationHelper(context: Context) {
    val vibrator: Vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    var vibrating = false

    /**
     * Read once at construction, so a later change to the preference does not reach an existing
     * instance.
     */
    val vibrationEnabled: Boolean =
        context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
            .getBoolean("KEY_VIBRATION", true)

    fun startVibration() {
        if (vibrationEnabled) {
            vibrating = true
            // Fires at once, then every 10000 ms; each call creates a separate Timer.
            Timer().schedule(FlashBlinkTask(this, 1), 0, 10000)
        }
    }

    /**
     * Runs even when vibration is disabled and nothing was started.
     */
    fun stopVibration() {
        vibrating = false
        vibrator.cancel()
    }
}
