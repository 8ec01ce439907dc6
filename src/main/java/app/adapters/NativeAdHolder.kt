package app.adapters

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** Row of SelectionListAdapter's magazine mode: one round (layout item_bullet). */
class NativeAdHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)
