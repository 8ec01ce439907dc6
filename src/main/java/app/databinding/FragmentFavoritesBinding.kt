package app.databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of the categories tab (fragment_favorites). */
class FragmentFavoritesBinding(val root: LinearLayout, val recyclerView: RecyclerView)
