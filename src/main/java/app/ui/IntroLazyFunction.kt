/*
 * Serves IntroActivity as a callback chosen by kind. Kind 0 inflates the intro layout and gathers
 * the views it needs into an IntroActivityBinding, throwing a NullPointerException that names the
 * first view not found. Every other kind opens HomeActivity and finishes the intro.
 * IntroNavClickListener passes kind 1 to Analytics.showInterstitial as the callback that runs
 * after the last onboarding page.
 */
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
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class IntroLazyFunction(private val activity: IntroActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_intro, null, false)
                // id follows the lookup in progress, so the exception after the block names the
                // missing view; for example, a null R.id.fl_native leaves id at R.id.fl_native.
                var id = R.id.btn_next
                // Leaves the block as soon as a required view is missing
                run bind@{
                    val btnNext = ViewLookup.findChild(R.id.btn_next, view) as TextView? ?: return@bind
                    id = R.id.btn_previous
                    val btnPrevious = ViewLookup.findChild(R.id.btn_previous, view) as TextView? ?: return@bind
                    id = R.id.dots_indicator
                    val dotsIndicator = ViewLookup.findChild(R.id.dots_indicator, view) as DotsIndicator? ?: return@bind
                    id = R.id.fl_native
                    val flNative = ViewLookup.findChild(R.id.fl_native, view) as FrameLayout? ?: return@bind
                    id = R.id.ln_footer
                    // ln_footer and rl_bottom are only checked for presence and are not stored in
                    // the binding.
                    ViewLookup.findChild(R.id.ln_footer, view) as LinearLayout? ?: return@bind
                    val rootLayout = view as ConstraintLayout
                    id = R.id.rl_bottom
                    ViewLookup.findChild(R.id.rl_bottom, view) as RelativeLayout? ?: return@bind
                    id = R.id.vp_intro
                    val viewPager = ViewLookup.findChild(R.id.vp_intro, view) as ViewPager2? ?: return@bind
                    return IntroActivityBinding(
                        rootLayout,
                        btnNext,
                        btnPrevious,
                        dotsIndicator,
                        flNative,
                        viewPager
                    )
                }
                // This is reached only when a required lookup returned null.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                // Because HomeActivity is started before finish(), pressing back from Home does
                // not return to the intro.
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
                return Unit
            }
        }
    }
}
