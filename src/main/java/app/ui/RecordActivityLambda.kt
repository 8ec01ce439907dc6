/*
 * A mode-selected callback for EditRecordActivity: mode 0 inflates and returns its view binding,
 * and any other mode runs runAction and returns Unit.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import app.databinding.ActivityEditRecordBinding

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
     * Mode 1 goes back, 2 opens the save dialog and any other mode finishes the activity; mode 0
     * never reaches here.
     */
    fun runAction() {
        when (mode) {
            1 -> this.activity.onBackPressed()
            2 -> activity.showSaveDialog()
            else -> this.activity.finish()
        }
    }
}
