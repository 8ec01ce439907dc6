package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Views of the sound list screen (activity_list). */
class ActivityListBinding(
    val root: LinearLayout,
    val backButton: ImageView,
    val flBanner: FrameLayout,
    val line: View,
    val recycler: RecyclerView,
    val title: TextView,
)
