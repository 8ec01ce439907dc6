/*
 * Opens the category, favourites and hot-sound tabs as fragments in a bare host activity and
 * follows a tap on a cell into the list or player screen. Each test then reads which activity was
 * started and what the tap left in the shared ItemStateUtils indices. The helpers share one rule:
 * the main looper is idled before views are read, so RecyclerView has bound its holders. The
 * favourites test seeds the database and preferences before the fragment is shown, because the
 * fragment reads both when it starts.
 */
package com.renrilin.horn.prank.funny.sound.catalog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.recording.SoundFavorite
import app.screens.CategoriesFragment
import app.screens.HotSoundsFragment
import app.screens.FavoriteSoundsFragment
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.SoundRepository
import state.ItemStateUtils

@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest {

    /**
     * Adds the fragment under android.R.id.content. commitNow attaches it at once, and the idle
     * after it lets posted layout run.
     */
    private fun show(fragment: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first so the list has laid out. The !! fails the test when no holder is bound at that
     * position, for example when the list is shorter.
     */
    private fun cell(list: RecyclerView, position: Int): View {
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun name(view: View) = view.requireViewById<TextView>(R.id.tv_name).text.toString()

    /**
     * createdFromResId is the resource the drawable was loaded from, so the result compares
     * directly with R.drawable ids.
     */
    private fun icon(view: View) = shadowOf(view.requireViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId

    private fun startedPlayer(host: FragmentActivity): Intent {
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PlaySoundActivity::class.java.name, started.component!!.className)
        return started
    }

    @Test
    fun categoryOpensItsListWithNamesAndIcons() {
        val host = show(CategoriesFragment())
        // Cell 7 of the category grid is the Fart category.
        val fart = cell(host.requireViewById(R.id.rcv_sound_category), 7)
        assertEquals("Fart", name(fart))
        fart.performClick()
        idle()

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ListSoundActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(ListSoundActivity::class.java, opened).setup().get()
        assertEquals("Fart", list.requireViewById<TextView>(R.id.tv_title).text.toString())
        val sounds = list.requireViewById<RecyclerView>(R.id.rcv_sound)
        assertEquals(3, sounds.adapter!!.itemCount)
        assertEquals("Fart 2", name(cell(sounds, 1)))
        assertEquals(R.drawable.ic_fart, icon(cell(sounds, 1)))

        cell(sounds, 1).performClick()
        idle()
        startedPlayer(list)
        // Tapping the second Fart sound leaves categoryIndex 2 and itemIndex 1. So the index
        // stored for a category differs from its cell position in the grid, which is 7.
        assertEquals(2, ItemStateUtils.categoryIndex)
        assertEquals(1, ItemStateUtils.itemIndex)
    }

    @Test
    fun favouritesTabShowsAStoredFavouriteAndOpensIt() {
        // The shared instance is cleared before getInstance, so the DAO comes from this test's
        // application.
        SoundFavoriteDatabase.instance = null
        val dao = SoundFavoriteDatabase.getInstance(RuntimeEnvironment.getApplication()).soundFavoriteDao()
        val snore = SoundRepository.getSounds(7)[2]
        // The insert runs on a separate thread, and get() blocks until it finishes, so the row
        // exists before the fragment queries. The row is for category 7, item 2.
        Executors.newSingleThreadExecutor().submit { dao.insert(SoundFavorite(snore.id, 7, 2)) }.get()
        // Snore 1 was opened before; Snore 3 never was.
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is stored before the fragment is shown.
        app.getSharedPreferences("my_preferences", 0).edit().putBoolean("STATE_NEW7_0", false).commit()

        val host = show(FavoriteSoundsFragment())
        val grid = host.requireViewById<RecyclerView>(R.id.rcv_sound)
        // The favourites load in the background. The loop polls up to 100 times, 20 ms apart,
        // idling the looper each time, until the grid is visible.
        for (i in 0 until 100) {
            idle()
            if (grid.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(View.GONE, host.requireViewById<View>(R.id.ln_empty).visibility)
        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals("Snore 3", name(cell(grid, 0)))
        // tv_top is the marker expected on the favourite that has never been opened.
        assertEquals(View.VISIBLE, cell(grid, 0).requireViewById<View>(R.id.tv_top).visibility)

        cell(grid, 0).performClick()
        idle()
        assertTrue(startedPlayer(host).getBooleanExtra("KEY_FROM_FAVORITE", false))
        assertEquals(7, ItemStateUtils.categoryIndex)
        assertEquals(2, ItemStateUtils.itemIndex)
        // Opening the favourite is expected to clear its marker, so isTop is false for item 2
        // afterwards.
        assertFalse(ItemStateUtils.isTop(app, snore.type, 2))
    }

    @Test
    fun hotTabRanksTenSoundsAndOpensOne() {
        val host = show(HotSoundsFragment())
        val ranked = host.requireViewById<RecyclerView>(R.id.rcv)
        // The hot tab is expected to show exactly ten sounds, ranked with Fart 1 first at 980
        // plays.
        assertEquals(10, ranked.adapter!!.itemCount)
        val top = cell(ranked, 0)
        assertEquals("Fart 1", name(top))
        assertEquals("980 plays", top.requireViewById<TextView>(R.id.tv_total).text.toString())

        cell(ranked, 1).performClick()
        idle()
        startedPlayer(host)
        // The second-ranked cell maps to category 0, item 0, so the rank order is not the
        // catalogue order.
        assertEquals(0, ItemStateUtils.categoryIndex)
        assertEquals(0, ItemStateUtils.itemIndex)
    }
}
