/*
 * On each page change, marks the tab button at the page's index as selected and fully opaque, and
 * dims every other button to half opacity.
 */
package pager

import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import onboarding.PageChangeCallback

/**
 * Marks the tab button of the selected home page.
 */
class HomePageCallback(private val activity: HomeActivity, private val kind: Int) : PageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The list order must match the pager's page order: page 0 maps to btnHome and page 4 to
        // btnTaser.
        val buttons = listOf(
            activity.binding.btnHome,
            activity.binding.btnAirHorn,
            activity.binding.btnGun,
            activity.binding.btnSettings,
            activity.binding.btnTaser,
        )
        buttons.forEachIndexed { index, button ->
            button.isSelected = index == position
            button.alpha = if (index == position) 1f else 0.5f
        }
    }
}
