/*
 * Handles clicks on the settings screen's buttons, and the integer given at construction picks
 * what happens. Every branch first logs an analytics event through the fragment's context. Code 0
 * opens the feedback screen, and 1 builds and shows a rate dialog. Any other value opens the
 * system share chooser with a text pointing to the app's store page.
 */
package app.screens

import android.content.Intent
import android.view.View
import app.ads.Analytics
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.FeedbackActivity
import rating.RateDialog
import work.LogHelper

class SettingsClickListener(
    private val fragment: SettingsFragment, private val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is not read, so each button needs its own listener with its own action
     * code.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                Analytics.logEvent(fragment.requireContext(), "click_ feedback")
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(), FeedbackActivity::class.java
                    )
                )
            }

            1 -> {
                Analytics.logEvent(fragment.requireContext(), "click_rate")

                // The package name, app name and logo are all set on the dialog before show() is
                // called.
                val dialog = RateDialog(fragment.requireActivity(), LogHelper(0))
                dialog.appPackage = fragment.requireActivity().packageName
                dialog.rateMessage = fragment.getString(R.string.app_name)
                // Drawable resource shown in the rate dialog
                dialog.iconRes = R.drawable.img_logo
                dialog.show()


            }

            else -> {
                // Any code other than 0 or 1 lands here, e.g. 2 from the share button.
                Analytics.logEvent(fragment.requireContext(), "click_share_to_friends")
                val packageName = fragment.requireContext().packageName
                val shareIntent =
                    Intent().apply {
                        // Inside apply the Intent is the nearest receiver, so action and type set
                        // the Intent's own properties, not this listener's action field.
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Check out this cool app: " + "https://play.google.com/store/apps/details?id=$packageName"
                        )
                        type = "text/plain"
                    }
                // createChooser wraps the send intent so the user picks the target app.
                fragment.startActivity(Intent.createChooser(shareIntent, "Share app via"))

            }
        }

    }
}
