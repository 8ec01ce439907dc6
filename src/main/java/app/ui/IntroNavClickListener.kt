/*
 * Drives the intro's next and previous buttons. Index 0 advances through the three onboarding
 * pages and logs each step, and on the last page it shows the home interstitial; any other index
 * moves back one page.
 */
package app.ui

import android.view.View
import app.ads.Analytics
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity

class IntroNavClickListener(private val activity: IntroActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (index) {
            0 -> {
                if (activity.binding.viewPager.currentItem != 2) {
                    // The logged number is one-based; on page 0 the event is
                    // click_onboarding_1_next and the pager moves to page 1.
                    Analytics.logEvent(activity,"click_onboarding_${activity.binding.viewPager.currentItem + 1}_next")
                    activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1)
                } else {
                    Analytics.logEvent(activity, "click_onboarding_3_get_start")
                    Analytics.showInterstitial(activity, Analytics.INTER_HOME, IntroLazyFunction(activity, 1))
                }
            }

            else -> {
                activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem - 1)
            }
        }
    }
}
