/*
 * Saves the recording on the IO dispatcher, then switches to Main to dismiss the dialogs and show
 * the ad, because those steps touch the UI.
 */
package app.ui

import android.app.Dialog
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recordSaveLauncher(activity: EditRecordActivity, fileName: String, dialog: Dialog) {
    withContext(Dispatchers.IO) { saveRecording(activity, fileName) }
    withContext(Dispatchers.Main) { recordSaveFinish(activity, dialog) }
}
