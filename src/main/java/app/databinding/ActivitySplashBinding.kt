package app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/** Views of the splash layout, as ProducerFactory kind 6 looks them up. */
class ActivitySplashBinding(
    val root: ConstraintLayout,
    val splashAnim: LottieAnimationView,
)
