package app.databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Views of the favourites tab (fragment_about). */
class FragmentSoundInfoBinding(
    val root: LinearLayout,
    val lnEmpty: LinearLayout,
    val rcvSound: RecyclerView,
    val tvContent: TextView,
)
