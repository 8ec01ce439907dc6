/*
 * Both outcomes log the message and post the intro step to the main looper. Because of that post,
 * either method may be called from any thread.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ActivityTaskRunnable
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity

/**
 * Told how the splash app-open ad ended when no ad is shown; either way the splash goes on to
 * the intro (ActivityTaskRunnable case 14) on the main thread.
 */
class SplashCallback(val activity: SplashActivity) {
    fun onResult(message: String) {
        Log.d("APP OPEN ADS", "splash goes on: $message")
        Handler(Looper.getMainLooper()).post(ActivityTaskRunnable(activity, 14))
    }

    fun onFailure(message: String) {
        // A failure takes exactly the same path as a result; only the message differs.
        onResult(message)
    }
}
