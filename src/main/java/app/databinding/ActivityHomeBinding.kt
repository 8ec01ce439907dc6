package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Views of the home layout, built by ProducerFactory kind 5. Tab buttons: btnGun is btn_explore,
 * btnAirHorn btn_favorite, btnHome btn_home, btnTaser btn_hot and btnSettings btn_settings.
 */
class ActivityHomeBinding(
    val root: ConstraintLayout,
    val btnGun: ImageView,
    val btnAirHorn: ImageView,
    val btnHome: ImageView,
    val btnTaser: ImageView,
    val btnSettings: ImageView,
    val flBanner: FrameLayout,
    val line: View,
    val lnBottom: LinearLayout,
    val vpContainer: ViewPager2,
)
