/*
 * Switches the home pager to the page picked by index. Indexes 0 to 3 select the page with the
 * same number, and any other index, including a negative one, selects page 4.
 */
package app.ui

import android.view.View
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity

class HomeTabClickListener(private val activity: HomeActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (index) {
            0 -> {
                activity.binding.vpContainer.setCurrentItem(0)
            }

            1 -> {
                activity.binding.vpContainer.setCurrentItem(1)
            }

            2 -> {
                activity.binding.vpContainer.setCurrentItem(2)
            }

            3 -> {
                activity.binding.vpContainer.setCurrentItem(3)
            }

            else -> {
                activity.binding.vpContainer.setCurrentItem(4)
            }
        }
    }
}
