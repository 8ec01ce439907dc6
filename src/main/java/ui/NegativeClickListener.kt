/*
 * A null dialog does nothing, and which is ignored, so any button closes the dialog.
 */
package ui

import android.content.DialogInterface

/**
 * Negative button of the permission dialog: closes it.
 */
class NegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
