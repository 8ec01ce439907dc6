/*
 * Shows the onboarding pager: OnboardingAdapter pages with a dots indicator, next and previous
 * buttons, and a native ad in flNative. It also starts loading the home interstitial.
 */
package com.renrilin.horn.prank.funny.sound.activity

import onboarding.IntroPageListener

import app.ui.BaseNetworkActivity
import app.ui.IntroLazyFunction
import app.ui.IntroNavClickListener
import app.ui.OnboardingAdapter

import app.ads.Analytics

import app.databinding.IntroActivityBinding

import android.os.Bundle

import kotlin.jvm.internal.Ref

class IntroActivity : BaseNetworkActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding by lazy { IntroLazyFunction(this, 0).invoke() as IntroActivityBinding }

    /**
     * Back steps one page toward the start, e.g. page 2 to 1, and leaves the screen only from page
     * 0.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Analytics.loadInterstitial(applicationContext, Analytics.INTER_HOME)

        binding.viewPager.adapter = OnboardingAdapter(this)

        Analytics.showNativeAd(this, Analytics.NATIVE_INTRO_1, binding.flNative)

        // IntRef gives the page listener one mutable int that lives across its callbacks; a new
        // one is made on each onCreate.
        Ref.IntRef().let {
            binding.viewPager.registerOnPageChangeCallback(IntroPageListener(this, it))
        }

        binding.dotsIndicator.setViewPager2(binding.viewPager)

        binding.btnNext.setOnClickListener(IntroNavClickListener(this, 0))
        binding.btnPrevios.setOnClickListener(IntroNavClickListener(this, 1))
    }
}
