/*
 * Holds typed references to the edit-record views. The whole set is built in one step by inflate,
 * which looks up every id and fails at once if any is missing.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.ultis.TimelineView

/**
 * Views of the edit-record screen (layout activity_edit_record).
 */
class ActivityEditRecordBinding(
    val root: LinearLayout,
    val seekBar: SeekBar,
    val durationView: TimelineView,
    val rvEffects: RecyclerView,
    val btnCancel: TextView,
    val btnSave: TextView,
    val btnPlay: ImageView,
    val btnNext: ImageView,
    val btnBack: ImageView,
    val flBanner: FrameLayout,
    val line: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityEditRecordBinding {
            // The layout is inflated with no parent, so the result is not attached anywhere. The
            // cast throws ClassCastException if the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_edit_record, null, false) as LinearLayout
            // requireViewById searches the root and its descendants and throws
            // IllegalArgumentException when an id is missing, so a returned binding never holds a
            // null view. Each view must also match its declared class, or the generic call fails
            // with a cast error.
            return ActivityEditRecordBinding(
                root, root.requireViewById<SeekBar>(R.id.seek_bar), root.requireViewById<TimelineView>(R.id.duration_view),
                root.requireViewById<RecyclerView>(R.id.rv_effects), root.requireViewById<TextView>(R.id.btn_cancel),
                root.requireViewById<TextView>(R.id.btn_save), root.requireViewById<ImageView>(R.id.btn_play),
                root.requireViewById<ImageView>(R.id.btn_next), root.requireViewById<ImageView>(R.id.btn_back),
                root.requireViewById<FrameLayout>(R.id.fl_banner), root.requireViewById<View>(R.id.line)
            )
        }
    }
}
