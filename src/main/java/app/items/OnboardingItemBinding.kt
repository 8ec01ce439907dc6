package app.items

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one onboarding page, as OnboardingAdapter looks them up.
 */
class OnboardingItemBinding(
    val root: ConstraintLayout,
    val image: ImageView,
    val description: TextView,
    val title: TextView,
)
