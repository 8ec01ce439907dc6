package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.screens.AllSoundsFragment
import app.screens.FavoritesFragment
import app.screens.RecentSoundsFragment
import app.screens.SettingsFragment
import app.screens.SoundInfoFragment

/**
 * The home pages, in the order of the tab buttons: home (categories), favourites, simulators,
 * settings, hot.
 */
class HomeTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FavoritesFragment()
        1 -> SoundInfoFragment()
        2 -> AllSoundsFragment()
        3 -> SettingsFragment()
        else -> RecentSoundsFragment()
    }
}
