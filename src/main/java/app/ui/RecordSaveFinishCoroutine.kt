/*
 * Closes the progress and save dialogs, then shows a home interstitial whose mode-3 callback
 * finishes EditRecordActivity.
 */
package app.ui

import app.ads.Analytics
import android.app.Dialog
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity

suspend fun recordSaveFinish(activity: EditRecordActivity, dialog: Dialog) {
    activity.progressDialog.dismiss()
    dialog.dismiss()
    Analytics.showInterstitial(activity, Analytics.INTER_HOME, RecordActivityLambda(activity, 3))
}
