/*
 * Inflates the feedback layout without a parent and bundles its root with four child views. Each
 * lookup is checked with !!, so a missing id fails at once.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renrilin.horn.prank.funny.sound.R

class ActivityFeedbackBinding(
    val root: LinearLayout,
    val btnContinue: TextView,
    val btnPrivacy: TextView,
    val flBanner: FrameLayout,
    val line: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFeedbackBinding {
            // The cast to LinearLayout below throws if the layout's root is another type.
            val view = inflater.inflate(R.layout.activity_feedback, null, false)
            // Each !! throws NullPointerException when findViewById finds no view for that id, and
            // the error does not name the id.
            return ActivityFeedbackBinding(
                view as LinearLayout,
                view.findViewById<TextView>(R.id.btn_continue)!!,
                view.findViewById<TextView>(R.id.btn_privacy)!!,
                view.findViewById<FrameLayout>(R.id.fl_banner)!!,
                view.findViewById<View>(R.id.line)!!,
            )
        }
    }
}
