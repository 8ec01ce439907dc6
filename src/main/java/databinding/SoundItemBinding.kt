/*
 * Holds one cell's views for both the sound and the category layouts. The primary constructor
 * leaves ctSound and flNative unset, and the secondary constructor fills them. Reading either
 * lateinit field on a category binding throws UninitializedPropertyAccessException.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one sound or category cell. The sound cells (item_sound, item_sound_grid) also have a
 * native ad container and the sound's own box; the category cells (item_sound_type,
 * item_sound_type_small) have neither. kind tells which layout it came from.
 */
class SoundItemBinding(
    val root: ConstraintLayout,
    val ivIcon: ImageView,
    val tvTitle: TextView,
    val tvTop: TextView,
    val kind: Int,
) {
    lateinit var ctSound: ConstraintLayout
    lateinit var flNative: FrameLayout

    constructor(
        root: ConstraintLayout,
        ctSound: ConstraintLayout,
        flNative: FrameLayout,
        ivIcon: ImageView,
        tvTitle: TextView,
        tvTop: TextView,
        kind: Int,
    ) : this(root, ivIcon, tvTitle, tvTop, kind) {
        // Runs after the primary constructor, so root, the shared views and kind are already set.
        this.ctSound = ctSound
        this.flNative = flNative
    }
}
