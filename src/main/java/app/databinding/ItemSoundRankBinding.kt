/*
 * All views are lateinit, so reading one before the adapter assigns it throws
 * UninitializedPropertyAccessException.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout

/** Views of one row of the hot tab (item_sound_rank); the adapter fills them in one by one. */
class ItemSoundRankBinding {
    lateinit var root: FrameLayout
    lateinit var bgItem: View
    lateinit var flNative: View
    lateinit var ivIcon: View
    lateinit var tvName: View
    lateinit var tvIndex: View
    lateinit var tvCount: View
}
