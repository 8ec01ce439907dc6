/*
 * Runs timed actions for GunActivity, chosen by mode: 0 fires a shot and posts activity.runnable
 * again 100 ms later on the activity's handler, 1 stops vibration, 2 hides the fire view, and any
 * other mode resets the background.
 */
package app.ui

import android.view.View
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.GunActivity

class GunActionRunnable(
    val activity: GunActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.shoot()
                activity.handler.postDelayed(activity.runnable, 100L)
            }
            1 -> activity.vibratingHelper.stopVibration()
            2 -> activity.binding.viewFire.visibility = View.INVISIBLE
            else -> activity.binding.main.setBackgroundResource(R.drawable.gun_bullet_plain)
        }
    }
}
