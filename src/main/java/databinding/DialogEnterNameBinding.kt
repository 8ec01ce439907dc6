package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/**
 * Views of one option row (layout item_sound_option) of SelectionListAdapter's list mode.
 */
class DialogEnterNameBinding(
    val root: ConstraintLayout,
    val ivIcon: ImageView,
    val ivCheck: ImageView,
    val guideline: Guideline,
    val tvName: TextView
)
