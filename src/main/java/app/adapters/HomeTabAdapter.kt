/*
 * Supplies the five home pages to a ViewPager2. FragmentStateAdapter calls createFragment for a
 * position when that page is needed and keeps the page's state across page changes. Any position
 * other than 0 to 3 gives HotSoundsFragment, so position 4 is the hot sounds page.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.screens.CategoriesFragment
import app.screens.FavoriteSoundsFragment
import app.screens.GunsFragment
import app.screens.HotSoundsFragment
import app.screens.SettingsFragment

/**
 * The home pages, in the order of the tab buttons: home (categories), favourites, simulators,
 * settings, hot.
 */
class HomeTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CategoriesFragment()
        1 -> FavoriteSoundsFragment()
        2 -> GunsFragment()
        3 -> SettingsFragment()
        else -> HotSoundsFragment()
    }
}
