package app.ui

import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import app.databinding.ActivityEditRecordBinding
import android.view.View
import app.ads.Analytics

/**
 * Mode 0 inflates the edit screen binding; any other mode runs an action and returns Unit.
 */
class RecordActivityLambda(val activity: EditRecordActivity, val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> ActivityEditRecordBinding.inflate(activity.layoutInflater)
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Mode 1 goes back, 2 opens the save dialog, anything else finishes.
     */
    fun runAction() {
        when (mode) {
            1 -> this.activity.onBackPressed()
            2 -> activity.showSaveDialog()
            else -> this.activity.finish()
        }
    }
}

/**
 * Edit-screen click handler: 0 cancels, 1 and 3 save (after the interstitial), 2 plays or stops,
 * any other index goes back (after the interstitial).
 */
class EditRecordClickListener(val activity: EditRecordActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                Analytics.logEvent(activity, "click_cancel_edit_record")
                activity.finish()
            }
            1, 3 -> {
                Analytics.logEvent(activity, "click_save_edit_record")
                activity.stopPlayback()
                Analytics.showInterstitial(activity, Analytics.INTER_HOME, RecordActivityLambda(activity, 2))
            }
            2 -> if (activity.isPlaying) activity.stopPlayback() else activity.startPlayback()
            else -> Analytics.showInterstitial(activity, Analytics.INTER_HOME, RecordActivityLambda(activity, 1))
        }
    }
}
