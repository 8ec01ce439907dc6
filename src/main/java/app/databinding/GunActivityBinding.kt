package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of the gun screen (layout activity_gun), bound by GunActivityFunction kind 0.
 */
class GunActivityBinding(
    val root: ConstraintLayout,
    val btnModeAuto: LinearLayout,
    val btnBack: ImageView,
    val btnModeSingle: LinearLayout,
    val ctGun: ConstraintLayout,
    val ctTaser: ConstraintLayout,
    val imgActive: ImageView,
    val imgIdle: ImageView,
    val lnMode: LinearLayout,
    val main: ConstraintLayout,
    val rcv: RecyclerView,
    val tvName: TextView,
    val view: ImageView,
    val viewBtnShot: View,
    val viewBtnShotHold: View,
    val viewBullet: ImageView,
    val viewElectric: ImageView,
    val viewFire: ImageView,
    val viewGun: ImageView,
    val viewTaser: ImageView
)
