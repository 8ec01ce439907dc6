/*
 * One listener class serves every edit-screen button, told apart by index. The save and back paths
 * both show the home interstitial first, then run RecordActivityLambda: kind 2 after saving, kind
 * 1 after going back.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import android.view.View
import app.ads.Analytics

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
                // Playback stops before the interstitial appears, so no sound plays under the ad.
                activity.stopPlayback()
                Analytics.showInterstitial(activity, Analytics.INTER_HOME, RecordActivityLambda(activity, 2))
            }
            // Checks activity.isPlaying, so the same button starts playback when idle and stops it
            // when playing.
            2 -> if (activity.isPlaying) activity.stopPlayback() else activity.startPlayback()
            else -> Analytics.showInterstitial(activity, Analytics.INTER_HOME, RecordActivityLambda(activity, 1))
        }
    }
}
