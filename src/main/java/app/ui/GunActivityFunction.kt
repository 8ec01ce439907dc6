/*
 * Acts as a callback for GunActivity whose work is chosen by kind. Kind 0 inflates the gun screen
 * and gathers its required views into a GunActivityBinding, throwing a NullPointerException that
 * names the first view not found. Kind 1 hands control to GunActivity.continueAction. Any other
 * kind marks the activity as reloaded and moves the bullet adapter's selection to the gun's bullet
 * count. Only kind 0 returns a binding; the other kinds return Unit.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewLookup
import app.databinding.GunActivityBinding
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.GunActivity

class GunActivityFunction(private val activity: GunActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when(kind) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_gun, null, false)
                // id is set to each ID just before its lookup, so it always names the lookup in
                // progress and the error after the block reports the missing view; for example, a
                // null result for R.id.ct_gun leaves id at R.id.ct_gun.
                var id = R.id.btn_auto
                // Leaves the block as soon as a required view is missing
                run bind@{
                    val btnModeAuto = ViewLookup.findChild(R.id.btn_auto, view) as LinearLayout? ?: return@bind
                    id = R.id.btn_back
                    val btnBack = ViewLookup.findChild(R.id.btn_back, view) as ImageView? ?: return@bind
                    id = R.id.btn_single
                    val btnModeSingle = ViewLookup.findChild(R.id.btn_single, view) as LinearLayout? ?: return@bind
                    id = R.id.ct_gun
                    val ctGun = ViewLookup.findChild(R.id.ct_gun, view) as ConstraintLayout? ?: return@bind
                    id = R.id.ct_taser
                    val ctTaser = ViewLookup.findChild(R.id.ct_taser, view) as ConstraintLayout? ?: return@bind
                    id = R.id.img_active
                    val imgActive = ViewLookup.findChild(R.id.img_active, view) as ImageView? ?: return@bind
                    id = R.id.img_idle
                    val imgIdle = ViewLookup.findChild(R.id.img_idle, view) as ImageView? ?: return@bind
                    id = R.id.ln_mode
                    val lnMode = ViewLookup.findChild(R.id.ln_mode, view) as LinearLayout? ?: return@bind
                    // The root is cast directly, so a root that is not a ConstraintLayout fails
                    // with ClassCastException rather than the missing-view error.
                    val rootLayout = view as ConstraintLayout
                    id = R.id.rcv
                    val rcv = ViewLookup.findChild(R.id.rcv, view) as RecyclerView? ?: return@bind
                    id = R.id.rl_toolbar
                    // The toolbar is not passed to the binding, but if it is absent the bind still
                    // stops.
                    ViewLookup.findChild(R.id.rl_toolbar, view) as RelativeLayout? ?: return@bind
                    id = R.id.tv_title
                    val tvName = ViewLookup.findChild(R.id.tv_title, view) as TextView? ?: return@bind
                    id = R.id.view
                    val viewImage = ViewLookup.findChild(R.id.view, view) as ImageView? ?: return@bind
                    id = R.id.view_btn_shot
                    // There is no cast here, so the two shot views may be any View type.
                    val viewBtnShot = ViewLookup.findChild(R.id.view_btn_shot, view) ?: return@bind
                    id = R.id.view_btn_shot_hold
                    val viewBtnShotHold = ViewLookup.findChild(R.id.view_btn_shot_hold, view) ?: return@bind
                    id = R.id.view_bullet
                    val viewBullet = ViewLookup.findChild(R.id.view_bullet, view) as ImageView? ?: return@bind
                    id = R.id.view_electric
                    val viewElectric = ViewLookup.findChild(R.id.view_electric, view) as ImageView? ?: return@bind
                    id = R.id.view_fire
                    val viewFire = ViewLookup.findChild(R.id.view_fire, view) as ImageView? ?: return@bind
                    id = R.id.view_gun
                    val viewGun = ViewLookup.findChild(R.id.view_gun, view) as ImageView? ?: return@bind
                    id = R.id.view_taser
                    val viewTaser = ViewLookup.findChild(R.id.view_taser, view) as ImageView? ?: return@bind
                    // rootLayout fills two constructor slots, the first and the tenth argument.
                    return GunActivityBinding(
                        rootLayout,
                        btnModeAuto,
                        btnBack,
                        btnModeSingle,
                        ctGun,
                        ctTaser,
                        imgActive,
                        imgIdle,
                        lnMode,
                        rootLayout,
                        rcv,
                        tvName,
                        viewImage,
                        viewBtnShot,
                        viewBtnShotHold,
                        viewBullet,
                        viewElectric,
                        viewFire,
                        viewGun,
                        viewTaser
                    )
                }
                // This is reached only when a lookup returned null; getResourceName turns the ID
                // into its package:type/name form for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }


            1 -> {
                // Delegates to the activity's static continueAction and then returns Unit.
                GunActivity.continueAction(activity)
                return Unit
            }

            else -> {
                activity.reloaded = true
                // After bulletCount becomes the selected position, notifyDataSetChanged rebinds
                // every row so the list shows the new selection.
                activity.bulletAdapter.selectedPosition = activity.gun.bulletCount
                activity.bulletAdapter.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
