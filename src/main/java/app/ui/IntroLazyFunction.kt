package app.ui

import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewLookup
import app.databinding.IntroActivityBinding
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * kind 0 builds the IntroActivityBinding. Any other kind opens HomeActivity and returns Unit.
 */
class IntroLazyFunction(private val activity: IntroActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val view = activity.layoutInflater.inflate(2131558432, null, false)
                // id is updated before each lookup, so the exception after the block names the
                // view that was not found.
                var id = 2131362000
                // Leaves the block as soon as a required view is missing
                run bind@{
                    val textView1 = ViewLookup.findChild(2131362000, view) as TextView? ?: return@bind
                    id = 2131362002
                    val textView2 = ViewLookup.findChild(2131362002, view) as TextView? ?: return@bind
                    id = 2131362091
                    val dotsIndicator = ViewLookup.findChild(2131362091, view) as DotsIndicator? ?: return@bind
                    id = 2131362185
                    val frameLayout = ViewLookup.findChild(2131362185, view) as FrameLayout? ?: return@bind
                    id = 2131362313
                    // Checked for presence only and not kept in the binding; the same applies at
                    // the next check.
                    ViewLookup.findChild(2131362313, view) as LinearLayout? ?: return@bind
                    // Cast directly. A root of another type throws ClassCastException instead of
                    // the missing-view error.
                    val rootLayout = view as ConstraintLayout
                    id = 2131362658
                    ViewLookup.findChild(2131362658, view) as RelativeLayout? ?: return@bind
                    id = 2131362838
                    val viewPager2 = ViewLookup.findChild(2131362838, view) as ViewPager2? ?: return@bind
                    return IntroActivityBinding(
                        rootLayout,
                        textView1,
                        textView2,
                        dotsIndicator,
                        frameLayout,
                        viewPager2
                    )
                }
                // Reached only when a lookup returned null.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                // finish after startActivity removes the intro from the back stack, so Back does
                // not return to it.
                activity.finish()
                return Unit
            }
        }
    }
}
