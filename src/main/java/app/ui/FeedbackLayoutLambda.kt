/*
 * A mode-selected callback for FeedbackActivity: mode 0 inflates and returns the screen's view
 * binding, and any other mode triggers back navigation and returns Unit.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.FeedbackActivity
import app.databinding.ActivityFeedbackBinding

class FeedbackLayoutLambda(
    val activity: FeedbackActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> ActivityFeedbackBinding.inflate(activity.layoutInflater)
            else -> {
                activity.onBackPressed()
                Unit
            }
        }
    }
}
