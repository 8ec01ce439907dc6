/*
 * Handles taps on the feedback screen by mode: mode 0 shows a home interstitial and passes
 * FeedbackLayoutLambda in mode 1, which navigates back, as its callback; any other mode shows a
 * thanks toast and finishes the activity.
 */
package app.ui

import app.ads.Analytics
import android.view.View
import android.widget.Toast
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.FeedbackActivity

class FeedbackClickListener(
    val activity: FeedbackActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                Analytics.showInterstitial(activity, Analytics.INTER_HOME, FeedbackLayoutLambda(activity, 1))
            }
            else -> {
                Toast.makeText(activity, activity.getText(R.string.description_thanks_toast), Toast.LENGTH_LONG).show()
                activity.finish()
            }
        }
    }
}
