/*
 * Accepts a null dialog, because the body never reads it.
 */
package ui

import android.content.DialogInterface

/**
 * Dismiss listener of the permission dialog; closing it needs nothing more.
 */
class DismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
