package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Views of the home layout, as ProducerFactory kind 5 looks them up (in id order: btn_explore,
 * btn_favorite, btn_home, btn_hot, btn_settings). The tab buttons keep the names HomeActivity
 * reads: btnGun is btn_explore, btnAirHorn btn_favorite and btnTaser btn_hot.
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
