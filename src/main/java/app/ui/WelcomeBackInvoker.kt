/*
 * Finishes the welcome-back activity whatever the kind, and returns Unit as Any so it fits a
 * callback that expects a result.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.WellcomeBackActivity

/** Kind 1, run after the interstitial, closes the welcome-back screen and returns to the app. */
class WelcomeBackInvoker(private val activity: WellcomeBackActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        activity.finish()
        return Unit
    }
}
