/*
 * Drives the intro pager through its buttons and through a finger swipe, checking the page index
 * after each step. The button test ends on the third page, where the next button becomes the start
 * button and opens home. The swipe test checks the analytics events that one page change logs.
 */
package com.renrilin.horn.prank.funny.sound.activity

import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    /**
     * Advances the main looper two seconds, so the scroll and callbacks a click posts have run
     * before the page index is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun nextAndPreviousMoveThePagesAndGetStartedOpensHome() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val binding = activity.binding
        binding.btnNext.performClick(); idle()
        assertEquals(1, binding.viewPager.currentItem)
        binding.btnPrevios.performClick(); idle()
        assertEquals(0, binding.viewPager.currentItem)
        binding.btnNext.performClick(); idle()
        binding.btnNext.performClick(); idle()
        assertEquals(2, binding.viewPager.currentItem)
        // Index 2 is the last page, so the label is expected to change there.
        assertEquals(activity.getText(com.renrilin.horn.prank.funny.sound.R.string.start), binding.btnNext.text)

        binding.btnNext.performClick(); idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSwipeLogsThePageItReachesOnce() {
        val pager = Robolectric.buildActivity(IntroActivity::class.java).setup().get().binding.viewPager
        val before = FirebaseAnalytics.getLoggedEvents().size
        pager.beginFakeDrag()
        // Six drags of a tenth of the width each move the pager 60% of a page to the left. That is
        // past halfway, so ending the drag settles on page 1.
        repeat(6) { pager.fakeDragBy(-pager.width / 10f) }
        pager.endFakeDrag(); idle()

        assertEquals(1, pager.currentItem)
        // Dropping the events counted before the drag leaves only what this swipe logged, so a
        // second logging of either event fails the test.
        assertEquals(listOf("show_onboarding_2", "swipe_onboarding_right"), FirebaseAnalytics.getLoggedEvents().drop(before))
    }
}
