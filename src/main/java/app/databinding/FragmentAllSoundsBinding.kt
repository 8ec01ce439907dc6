package app.databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of the simulators tab (fragment_all_sounds). */
class FragmentAllSoundsBinding(val root: LinearLayout, val recyclerView: RecyclerView)
