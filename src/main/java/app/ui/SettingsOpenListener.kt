/*
 * Dialog button handler that opens the system details page for this app's own package, where
 * permissions can be changed, and tags the result with the activity's permissionRequestCode.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity

class SettingsOpenListener(val activity: RecordActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${activity.packageName}")
            },
            activity.permissionRequestCode
        )
    }
}
