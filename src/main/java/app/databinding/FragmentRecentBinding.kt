package app.databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of the hot tab (fragment_recent). */
class FragmentRecentBinding(val root: LinearLayout, val recyclerView: RecyclerView)
