/*
 * Inflates the reload dialog layout without a parent and keeps its root together with its OK view.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.renrilin.horn.prank.funny.sound.R

/**
 * Views of the reload dialog (layout dialog_confirm_reload) shown when a gun's magazine is empty.
 */
class DialogConfirmReloadBinding(val root: LinearLayout, val reloadDialogOk: View) {
    companion object {
        fun inflate(inflater: LayoutInflater): DialogConfirmReloadBinding {
            val root = inflater.inflate(R.layout.dialog_confirm_reload, null, false) as LinearLayout
            // requireViewById throws IllegalArgumentException when reload_dialog_ok is missing, so
            // reloadDialogOk is never null.
            return DialogConfirmReloadBinding(root, root.requireViewById<View>(R.id.reload_dialog_ok))
        }
    }
}
