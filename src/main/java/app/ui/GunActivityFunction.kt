package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewLookup
import app.databinding.GunActivityBinding
import com.renrilin.horn.prank.funny.sound.activity.GunActivity

/**
 * kind 0 inflates and binds the gun screen and returns the binding. Kind 1 calls continueAction.
 * Any other kind sets reloaded and resyncs the bullet adapter. Kinds other than 0 return Unit.
 */
class GunActivityFunction(private val activity: GunActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when(kind) {
            0 -> {
                val view = activity.layoutInflater.inflate(2131558430, null, false)
                // id must be set before each lookup. If a lookup returns null, the exception after
                // the block then names the view that was missing.
                var id = 2131361986
                // Leaves the block as soon as a required view is missing
                run bind@{
                    val linearLayout1 = ViewLookup.findChild(2131361986, view) as LinearLayout? ?: return@bind
                    id = 2131361987
                    val imageView1 = ViewLookup.findChild(2131361987, view) as ImageView? ?: return@bind
                    id = 2131362012
                    val linearLayout2 = ViewLookup.findChild(2131362012, view) as LinearLayout? ?: return@bind
                    id = 2131362059
                    val constraintLayout2 = ViewLookup.findChild(2131362059, view) as ConstraintLayout? ?: return@bind
                    id = 2131362061
                    val constraintLayout3 = ViewLookup.findChild(2131362061, view) as ConstraintLayout? ?: return@bind
                    id = 2131362250
                    val imageView2 = ViewLookup.findChild(2131362250, view) as ImageView? ?: return@bind
                    id = 2131362251
                    val imageView3 = ViewLookup.findChild(2131362251, view) as ImageView? ?: return@bind
                    id = 2131362314
                    val linearLayout3 = ViewLookup.findChild(2131362314, view) as LinearLayout? ?: return@bind
                    // The root is cast rather than looked up. A root of another type throws
                    // ClassCastException, not the missing-view error.
                    val rootLayout = view as ConstraintLayout
                    id = 2131362638
                    val recyclerView = ViewLookup.findChild(2131362638, view) as RecyclerView? ?: return@bind
                    id = 2131362659
                    // This view is only checked for presence and is not stored in the binding.
                    ViewLookup.findChild(2131362659, view) as RelativeLayout? ?: return@bind
                    id = 2131362806
                    val textView = ViewLookup.findChild(2131362806, view) as TextView? ?: return@bind
                    id = 2131362818
                    val imageView4 = ViewLookup.findChild(2131362818, view) as ImageView? ?: return@bind
                    id = 2131362819
                    // No cast is applied here, so any View type is accepted.
                    val viewBtnShot = ViewLookup.findChild(2131362819, view) ?: return@bind
                    id = 2131362820
                    val viewBtnShotHold = ViewLookup.findChild(2131362820, view) ?: return@bind
                    id = 2131362822
                    val imageView5 = ViewLookup.findChild(2131362822, view) as ImageView? ?: return@bind
                    id = 2131362823
                    val imageView6 = ViewLookup.findChild(2131362823, view) as ImageView? ?: return@bind
                    id = 2131362824
                    val imageView7 = ViewLookup.findChild(2131362824, view) as ImageView? ?: return@bind
                    id = 2131362825
                    val imageView8 = ViewLookup.findChild(2131362825, view) as ImageView? ?: return@bind
                    id = 2131362829
                    val imageView9 = ViewLookup.findChild(2131362829, view) as ImageView? ?: return@bind
                    // rootLayout is passed both first and tenth. The argument order must match the
                    // GunActivityBinding constructor.
                    return GunActivityBinding(
                        rootLayout,
                        linearLayout1,
                        imageView1,
                        linearLayout2,
                        constraintLayout2,
                        constraintLayout3,
                        imageView2,
                        imageView3,
                        linearLayout3,
                        rootLayout,
                        recyclerView,
                        textView,
                        imageView4,
                        viewBtnShot,
                        viewBtnShotHold,
                        imageView5,
                        imageView6,
                        imageView7,
                        imageView8,
                        imageView9
                    )
                }
                // This is reached only when a lookup returned null. getResourceName throws
                // Resources.NotFoundException if the id has no name.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }


            1 -> {
                {
                    GunActivity.continueAction(activity)
                }()
                return Unit
            }

            else -> {
                {
                    activity.reloaded = true
                    activity.bulletAdapter.selectedPosition = activity.gun.bulletCount
                    // Rebinds every item so the restored selectedPosition shows.
                    activity.bulletAdapter.notifyDataSetChanged()
                }()
                return Unit
            }
        }
    }
}
