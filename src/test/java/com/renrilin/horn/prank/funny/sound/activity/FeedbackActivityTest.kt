/*
 * Checks the feedback screen's two buttons, each on its own activity instance. btnPrivacy shows
 * the thanks toast and finishes. btnContinue also finishes, and the main looper is idled before
 * that is checked.
 */
package com.renrilin.horn.prank.funny.sound.activity

import android.os.Looper
import com.renrilin.horn.prank.funny.sound.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun sendThanksAndFinishesContinueGoesBack() {
        val sent = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        sent.binding.btnPrivacy.performClick()
        assertEquals(sent.getString(R.string.description_thanks_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isFinishing)

        val continued = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        continued.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(continued.isFinishing)
    }
}
