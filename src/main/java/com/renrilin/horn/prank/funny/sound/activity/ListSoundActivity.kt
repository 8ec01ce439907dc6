/*
 * Shows the sounds of the category stored in ItemStateUtils.categoryIndex as a three-column grid,
 * with a title string chosen per category. The list, title, layout manager and adapter are all
 * rebuilt in every onResume, so a category change made elsewhere appears when this screen comes
 * back to the front. A main-looper Handler posts dismissRunnable with zero delay in onCreate,
 * drops and re-posts it in each onResume, and removes it in onDestroy. A back press logs one
 * analytics event per category, then either opens PlaySoundActivity or goes back normally,
 * depending on ItemStateUtils.openPlayer.
 */
package com.renrilin.horn.prank.funny.sound.activity

import app.adapters.SoundGridAdapter
import app.ads.Analytics
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ActivityTaskRunnable
import androidx.recyclerview.widget.GridLayoutManager
import com.renrilin.horn.prank.funny.sound.R
import enums.SoundType
import repository.SoundRepository
import databinding.ActivityListBinding
import model.SoundEntry
import state.ItemStateUtils
import app.ui.BaseNetworkActivity
import app.ui.ListSoundBinder
import app.ui.MultiClickListener
import app.ui.SoundItemHandler
import app.ui.ItemSpanLookup

class ListSoundActivity : BaseNetworkActivity() {

    /**
     * Created on first access, which is setContentView in onCreate, so every later use of binding
     * sees that same object.
     */
    val binding: ActivityListBinding by lazy { ListSoundBinder(this, 0)() as ActivityListBinding }
    /**
     * Replaced in each onResume with the repository's list for the current category; the empty
     * list only lasts until the first resume.
     */
    var sounds: ArrayList<SoundEntry> = ArrayList()
    /**
     * Null until onCreate; the null checks in onResume and onDestroy depend on this, and
     * dismissRunnable is assigned right after it, so the runnable is non-null whenever the handler
     * is.
     */
    var handler: Handler? = null
    var dismissRunnable: ActivityTaskRunnable? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Bound to the main looper, so the posted runnable runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        dismissRunnable = ActivityTaskRunnable(this, 11)
        // A zero delay queues the runnable behind the current message, so it runs after onCreate
        // returns rather than inside it.
        handler!!.postDelayed(dismissRunnable!!, 0)
        binding.backButton.setOnClickListener(MultiClickListener(this, 0))
    }

    override fun onBackPressed() {
        // The index is compared against each SoundType key in turn; a value that matches no key,
        // such as a negative one, logs nothing and still falls through to the navigation below.
        val selectedCategory = ItemStateUtils.categoryIndex
        if (selectedCategory == SoundType.AIR_HORNS.key) {
            Analytics.logEvent(this, "click_back_air_horns_theme_sounds")
        } else if (selectedCategory == SoundType.HAIR_CLIPPER.key) {
            Analytics.logEvent(this, "click_back_hair_clipper_theme_sounds")
        } else if (selectedCategory == SoundType.THUNDER.key) {
            Analytics.logEvent(this, "click_back_thunder_theme_sounds")
        } else if (selectedCategory == SoundType.BROKEN.key) {
            Analytics.logEvent(this, "click_back_broken_theme_sounds")
        } else if (selectedCategory == SoundType.ANIMAL.key) {
            Analytics.logEvent(this, "click_back_animal_theme_sounds")
        } else if (selectedCategory == SoundType.COUNT_DOWN.key) {
            Analytics.logEvent(this, "click_back_count_down_theme_sounds")
        } else if (selectedCategory == SoundType.FART.key) {
            Analytics.logEvent(this, "click_back_fart_theme_sounds")
        } else if (selectedCategory == SoundType.GHOST.key) {
            Analytics.logEvent(this, "click_back_ghost_theme_sounds")
        } else if (selectedCategory == SoundType.GUN.key) {
            Analytics.logEvent(this, "click_back_gun_theme_sounds")
        } else if (selectedCategory == SoundType.HALLOWEEN.key) {
            Analytics.logEvent(this, "click_back_halloween_theme_sounds")
        } else if (selectedCategory == SoundType.SNORE.key) {
            Analytics.logEvent(this, "click_back_snore_theme_sounds")
        } else if (selectedCategory == SoundType.TASER.key) {
            Analytics.logEvent(this, "click_back_taser_theme_sounds")
        }
        // When openPlayer is set, the player is started and super is not called, so this activity
        // stays on the back stack; PlaySoundActivity clears the flag on its own back press, so the
        // next back here finishes normally.
        if (ItemStateUtils.openPlayer) {
            startActivity(Intent(this, PlaySoundActivity::class.java))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler is null only if onCreate never reached its assignment.
        if (handler != null) {
            handler!!.removeCallbacks(dismissRunnable!!)
        }
    }


    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once in onCreate, so a category changed while this
        // screen was hidden is shown on return.
        val selectedCategory = ItemStateUtils.categoryIndex
        sounds = SoundRepository.getSounds(selectedCategory)
        // An unrecognised key falls back to the air horn title, although the list itself still
        // comes from that key.
        when (selectedCategory) {
            SoundType.BROKEN.key -> binding.title.text = getText(R.string.broken)
            SoundType.ANIMAL.key -> binding.title.text = getText(R.string.animal)
            SoundType.THUNDER.key -> binding.title.text = getText(R.string.thunder)
            SoundType.AIR_HORNS.key -> binding.title.text = getText(R.string.air_horn)
            SoundType.COUNT_DOWN.key -> binding.title.text = getText(R.string.count_down)
            SoundType.FART.key -> binding.title.text = getText(R.string.fart)
            SoundType.GHOST.key -> binding.title.text = getText(R.string.ghost)
            SoundType.GUN.key -> binding.title.text = getText(R.string.gun)
            SoundType.HAIR_CLIPPER.key -> binding.title.text = getText(R.string.hair_clipper)
            SoundType.HALLOWEEN.key -> binding.title.text = getText(R.string.halloween)
            SoundType.SNORE.key -> binding.title.text = getText(R.string.snore)
            SoundType.TASER.key -> binding.title.text = getText(R.string.taser)
            else -> binding.title.text = getText(R.string.air_horn)
        }
        // Three spans per row; each item's span size comes from ItemSpanLookup, which is given the
        // adapter.
        val layoutManager = GridLayoutManager(this, 3)
        // A new adapter is built on each resume around the freshly loaded list, and the click
        // handler is given the current category.
        val listSoundAdapter =
            SoundGridAdapter(this, sounds, SoundItemHandler(this, selectedCategory))
        layoutManager.spanSizeLookup = ItemSpanLookup(listSoundAdapter, 0)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = listSoundAdapter
        // Removing before posting keeps at most one copy of the runnable queued, for example when
        // the copy posted in onCreate has not run yet on the first resume.
        if (handler != null) {
            handler!!.removeCallbacks(dismissRunnable!!)
        }

        if (handler != null) {
            handler!!.postDelayed(dismissRunnable!!, 0)
        }
    }
}
