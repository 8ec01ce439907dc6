/*
 * Restores the down arrow at the end of the timer label when the timer popup closes, undoing the
 * up arrow set when it opened.
 */
package app.ui

import android.widget.PopupWindow
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import compat.DrawableLoader

class PopupDismissListener(private val activity: PlaySoundActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.apply {
            binding.tvTimer.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                DrawableLoader.getDrawable(this, R.drawable.ic_down), null
            )
        }
    }
}
