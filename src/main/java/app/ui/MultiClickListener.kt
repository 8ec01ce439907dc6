/*
 * Handles a click according to kind, casting target to the type that kind expects, so a mismatched
 * pair fails with ClassCastException. Kinds 0 and 1 show an interstitial with a follow-up
 * callback. The text-field kinds clear the input or toggle password masking and then refresh the
 * owner's state. Kind 5 forwards to DoubleTapHandler.handleTap, and any kind above 6 dismisses a
 * Dialog.
 */
package app.ui

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ads.Analytics
import app.widgets.DoubleTapHandler
import app.widgets.EditTextDialog
import app.widgets.PasswordFieldView
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.WellcomeBackActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

class MultiClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                // ListSoundBinder kind 1 is passed as the callback for showInterstitial.
                Analytics.showInterstitial(target as ListSoundActivity, Analytics.INTER_PLAY_SOUND, ListSoundBinder(target, 1))
            }

            1 -> {
                Analytics.showInterstitial(target as WellcomeBackActivity, Analytics.INTER_HOME, WelcomeBackInvoker(target, 1))
            }

            2 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }

            3 -> {
                (target as com.google.android.material.datepicker.m_2).f()
                throw NullPointerException()
            }

            4 -> {
                target as EditTextDialog
                // When input is null, both the clear and updateState are skipped.
                target.input?.let { text ->
                    text.text?.clear()
                    target.updateState()
                }
            }

            5 -> {
                (target as DoubleTapHandler).handleTap()
            }

            6 -> {
                target as PasswordFieldView
                target.input?.let { text ->
                    val start = text.selectionEnd
                    // The text is masked while a PasswordTransformationMethod is set; setting null
                    // shows it as plain text.
                    val isHidden = text.transformationMethod is PasswordTransformationMethod
                    if (isHidden) {
                        text.transformationMethod = null
                    } else {
                        text.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and setSelection would reject
                    // that value.
                    if (start >= 0) {
                        text.setSelection(start)
                    }
                    target.updateState()
                }
            }

            else -> {
                (target as Dialog).dismiss()
            }
        }
    }
}
