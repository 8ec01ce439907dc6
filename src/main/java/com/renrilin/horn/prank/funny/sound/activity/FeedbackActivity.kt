/*
 * Shows the feedback screen and wires its two buttons to FeedbackClickListener with the numbers 0
 * and 1. onCreate posts a task on a main-looper handler. onResume removes and reposts that task,
 * and onDestroy removes it.
 */
package com.renrilin.horn.prank.funny.sound.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ActivityTaskRunnable
import app.databinding.ActivityFeedbackBinding
import app.ui.BaseNetworkActivity
import app.ui.FeedbackClickListener
import app.ui.FeedbackLayoutLambda

class FeedbackActivity : BaseNetworkActivity() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * The cast throws if invoke returns another type; the lazy keeps one binding for the activity.
     */
    val bindingLazy = lazy { FeedbackLayoutLambda(this, 0).invoke() as ActivityFeedbackBinding }
    val binding get() = bindingLazy.value
    var bannerRunnable: ActivityTaskRunnable? = null
    var bannerHandler: Handler? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        bannerHandler = Handler(Looper.getMainLooper())
        bannerRunnable = ActivityTaskRunnable(this, 9)
        bannerHandler?.postDelayed(bannerRunnable!!, 0)

        binding.btnContinue.setOnClickListener(FeedbackClickListener(this, 0))
        binding.btnPrivacy.setOnClickListener(FeedbackClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! relies on onCreate having assigned bannerRunnable. Pending runs stop once the
        // screen is destroyed.
        bannerHandler?.removeCallbacks(bannerRunnable!!)
    }

    override fun onResume() {
        super.onResume()
        // Removing before posting keeps one queued copy even on the first resume after onCreate.
        bannerHandler?.removeCallbacks(bannerRunnable!!)
        bannerHandler?.postDelayed(bannerRunnable!!, 0)
    }
}
