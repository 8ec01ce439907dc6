package com.renrilin.horn.prank.funny.sound.activity

import onboarding.IntroPageListener

import app.ui.BaseNetworkActivity
import app.ui.IntroNavClickListener
import app.ui.OnboardingAdapter

import app.ads.Analytics

import app.screens.IntroActivityBinding

import android.os.Bundle

import kotlin.jvm.internal.Ref

class IntroActivity : BaseNetworkActivity() {
    private val binding by lazy { IntroActivityBinding.inflate(layoutInflater) }

    /**
     * Back moves to the previous page, and only leaves from the first one.
     */
    override fun onBackPressed() {
        if (binding.vpContainer.currentItem != 0) {
            binding.vpContainer.setCurrentItem(binding.vpContainer.currentItem - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Loaded with the application context, not this activity.
        Analytics.loadInterstitial(applicationContext, Analytics.introInterstitial)

        binding.vpContainer.adapter = OnboardingAdapter(this)

        Analytics.showNative(this, Analytics.introNative, binding.flNative)

        // A fresh counter starting at 0 for each creation, shared with the page listener.
        Ref.IntRef().let {
            binding.vpContainer.registerOnPageChangeCallback(IntroPageListener(this, it))
        }

        // The adapter is set above this line, because the indicator reads its page count from it.
        binding.dotsIndicator.attachTo(binding.vpContainer)

        binding.btnNext.setOnClickListener(IntroNavClickListener(this, 0))
        binding.btnSkip.setOnClickListener(IntroNavClickListener(this, 1))
    }
}
