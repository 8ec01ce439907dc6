package app.databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Views of the intro layout, as IntroLazyFunction kind 0 looks them up.
 */
class IntroActivityBinding(
    val root: ConstraintLayout,
    val btnNext: TextView,
    val btnPrevios: TextView,
    val dotsIndicator: DotsIndicator,
    val flNative: FrameLayout,
    val viewPager: ViewPager2,
)
