/*
 * A pager callback with two behaviours chosen by the constructor. Mode 0, built from a layout
 * manager, only checks holder while scrolling. Mode 1 drives the intro screen. It stores the page
 * a drag starts on in the shared IntRef and compares it with the current page once scrolling
 * settles, to log the swipe direction. On every scroll frame it sets the back button and the next
 * label, and at exact alignment it logs the page's show event and sets the native frame.
 */
package onboarding

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.ads.Analytics
import app.ads2.AdUtils

import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity

import kotlin.jvm.internal.Ref

import util.RuntimeChecks

class IntroPageListener : PageChangeCallback {
    val mode: Int
    val host: Any
    /**
     * In mode 1 this is the IntRef shared between drag start and settle; the mode 0 constructor
     * leaves it null.
     */
    var holder: Any? = null

    constructor(layoutManager: LinearLayoutManager) {
        mode = 0
        host = layoutManager
    }

    constructor(activity: IntroActivity, pageRef: Ref.IntRef) {
        mode = 1
        host = activity
        holder = pageRef
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            1 -> {
                val activity = host as IntroActivity
                val DEFAULT_INDEX: Int = IntroActivity.DEFAULT_INDEX
                // Dragging started: remember the page the swipe began on
                if (state == 1) {
                    (holder as Ref.IntRef).element =
                        activity.binding.viewPager.currentItem
                }
                // Settled: compare with the page the swipe began on
                if (state == 0) {
                    // Example: a drag that begins on page 0 and settles on page 1 logs
                    // swipe_onboarding_right; settling back on page 0 logs nothing.
                    if ((holder as Ref.IntRef).element < activity.binding.viewPager.currentItem) {
                        Analytics.logEvent(activity, "swipe_onboarding_right")
                    } else if ((holder as Ref.IntRef).element > activity.binding.viewPager.currentItem
                    ) {
                        Analytics.logEvent(activity, "swipe_onboarding_left")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * This runs on every scroll frame, so the back button and label calls below repeat while a
     * page is being dragged; the page's show event and native ad wait until it has settled.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> {
                RuntimeChecks.checkValue(holder)
                return
            }
            else -> {
                // The back button is hidden only on the first page.
                if (position != 0) {
                    run {
                        val activity = host as IntroActivity
                        val DEFAULT_INDEX: Int = IntroActivity.DEFAULT_INDEX
                        val btnPrevios = activity.binding.btnPrevios
                        btnPrevios.setVisibility(View.VISIBLE)
                    }
                } else {
                    val activity = host as IntroActivity
                    val DEFAULT_INDEX: Int = IntroActivity.DEFAULT_INDEX
                    val btnPrevios = activity.binding.btnPrevios
                    btnPrevios.setVisibility(View.GONE)
                }
                // Position 2 gets the start label, and every other page gets next.
                if (position == 2) {
                    (host as IntroActivity).binding.btnNext.text = host.getText(R.string.start)
                } else {
                    (host as IntroActivity).binding.btnNext.text = host.getText(R.string.next)
                }
                // Example: position 1 with a 40-pixel offset updates the buttons but logs nothing.
                if (positionOffsetPixels != 0) return
                when (position) {
                    0 -> {
                        val activity = host as IntroActivity
                        Analytics.logEvent(activity, "show_onboarding_1")
                        val flNative = activity.binding.flNative
                        flNative.setVisibility(View.VISIBLE)
                    }
                    1 -> {
                        val activity = host as IntroActivity
                        Analytics.logEvent(activity, "show_onboarding_2")
                        // On page 1 the native frame is hidden when a network is connected and
                        // shown when offline; pages 0 and 2 always show it.
                        if (AdUtils.isNetworkConnected(activity)) {
                            val flNative = activity.binding.flNative
                            flNative.setVisibility(View.GONE)
                        } else {
                            val flNative = activity.binding.flNative
                            flNative.setVisibility(View.VISIBLE)
                        }
                    }
                    2 -> {
                        val activity = host as IntroActivity
                        Analytics.logEvent(activity, "show_onboarding_3")
                        val flNative = activity.binding.flNative
                        flNative.setVisibility(View.VISIBLE)
                        // Only page 2 asks for a native ad in the frame; pages 0 and 1 only change
                        // its visibility.
                        Analytics.showNativeAd(
                            activity,
                            Analytics.NATIVE_INTRO_2,
                            activity.binding.flNative
                        )
                    }
                }
            }
        }
    }

    /**
     * Nothing happens here, because page changes are tracked through the scroll callbacks.
     */
    override fun onPageSelected(position: Int) {
    }
}
