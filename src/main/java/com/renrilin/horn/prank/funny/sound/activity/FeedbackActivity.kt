package com.renrilin.horn.prank.funny.sound.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.d_2
import app.databinding.ActivityFeedbackBinding
import app.ui.BaseNetworkActivity
import app.ui.FeedbackClickListener

class FeedbackActivity : BaseNetworkActivity() {

    companion object {
        const val defaultValue = 0
    }

    val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }
    var updateRunnable: d_2? = null
    var handler: Handler? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        handler = Handler(Looper.getMainLooper())
        updateRunnable = d_2(this, 9)
        // Posted once with no delay. onResume drops and reposts it, so at most one copy is
        // pending.
        handler?.postDelayed(updateRunnable!!, 0)

        binding.btnContinue.setOnClickListener(FeedbackClickListener(this, 0))
        binding.btnPrivacy.setOnClickListener(FeedbackClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! relies on onCreate having assigned updateRunnable. Pending runs stop once the
        // screen is destroyed.
        handler?.removeCallbacks(updateRunnable!!)
    }

    override fun onResume() {
        super.onResume()
        handler?.removeCallbacks(updateRunnable!!)
        handler?.postDelayed(updateRunnable!!, 0)
    }
}
