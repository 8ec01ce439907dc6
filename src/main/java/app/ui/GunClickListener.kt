/*
 * Handles clicks on GunActivity's controls, chosen by mode: 0 navigates back, 1 selects the idle
 * state and any other mode selects the active state, storing the choice in selectedMode.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.renrilin.horn.prank.funny.sound.activity.GunActivity

class GunClickListener(val activity: GunActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> activity.onBackPressed()
            1 -> {
                // Each branch clears the tint on the chosen icon and tints the other white, so
                // only the current choice shows untinted.
                activity.selectedMode = activity.idleState
                activity.binding.imgIdle.setImageTintList(null)
                activity.binding.imgActive.setImageTintList(ColorStateList.valueOf(Color.WHITE))
            }
            else -> {
                activity.selectedMode = activity.activeState
                activity.binding.imgIdle.setImageTintList(ColorStateList.valueOf(Color.WHITE))
                activity.binding.imgActive.setImageTintList(null)
            }
        }
    }
}
