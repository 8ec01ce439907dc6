/*
 * Hosts the main tabbed screen: a ViewPager2 of tabs fed by HomeTabAdapter, bottom buttons that
 * switch tabs through HomeTabClickListener, and a record button that opens RecordActivity. A
 * main-thread handler runs bannerRunnable after onCreate and again on each resume, and onDestroy
 * clears it. On resume, a one-time rating dialog appears when the stored flag asks for it.
 */
package com.renrilin.horn.prank.funny.sound.activity

import work.LogHelper

import app.ui.BaseNetworkActivity
import app.ui.HomeTabClickListener

import app.adapters.HomeTabAdapter

import app.core.ProducerFactory
import app.databinding.ActivityHomeBinding

import app.state.AppFlags

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.os.Handler
import android.os.Looper

import androidx.activity.ActivityTaskRunnable
import androidx.core.content.edit

import com.renrilin.horn.prank.funny.sound.R

import pager.HomePageCallback

import rating.RateDialog

class HomeActivity : BaseNetworkActivity() {
    val binding by lazy { ProducerFactory(this, ProducerFactory.Kinds.BINDING_HOME).invoke() as ActivityHomeBinding }

    var bannerHandler: Handler? = null
    var bannerRunnable: ActivityTaskRunnable? = null

    /**
     * Back first returns to the first tab and closes the screen only from there. For example, from
     * tab 2 one press shows tab 0 and a second press exits.
     */
    override fun onBackPressed() {
        if(binding.vpContainer.currentItem == 0) {
            super.onBackPressed()
        } else{
            binding.vpContainer.setCurrentItem(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Posted with no delay, so it runs on the main thread only after the current message,
        // including this onCreate, returns.
        bannerRunnable = ActivityTaskRunnable(this, 10)
        bannerHandler = Handler(Looper.getMainLooper()).also { h ->
            h.postDelayed(bannerRunnable!!, 0)
        }

        binding.vpContainer.adapter = HomeTabAdapter(supportFragmentManager, lifecycle)
        binding.vpContainer.registerOnPageChangeCallback(HomePageCallback(this, 2))
        // pendingTabSwitch is consumed once and only changes the fallback tab from 0 to 1; a TAB
        // extra in the intent wins in both cases.
        when (AppFlags.pendingTabSwitch) {
            true -> {
                AppFlags.pendingTabSwitch = false
                binding.vpContainer.setCurrentItem(
                    intent.getIntExtra(
                        "TAB",
                        1
                    )
                )
            }

            else -> {
                binding.vpContainer.setCurrentItem(
                    intent.getIntExtra(
                        "TAB",
                        0
                    )
                )
            }
        }

        binding.btnHome.setOnClickListener(HomeTabClickListener(this, 0))
        binding.btnAirHorn.setOnClickListener(HomeTabClickListener(this, 1))
        binding.btnGun.setOnClickListener(HomeTabClickListener(this, 2))
        binding.btnSettings.setOnClickListener(HomeTabClickListener(this, 3))
        binding.btnTaser.setOnClickListener(HomeTabClickListener(this, 4))
        // The record entry opens the voice recorder.
        requireViewById<View>(R.id.btn_record).setOnClickListener {
            startActivity(Intent(this, RecordActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, so bannerRunnable cannot run once the activity
        // is destroyed.
        bannerHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        val pref = getSharedPreferences("my_preferences", MODE_PRIVATE)
        // The flag is cleared right after showing, so the dialog appears on one resume only, until
        // something stores true again.
        if (pref.getBoolean("KEY_ENABLE_SHOW_RATE", false)) {
            RateDialog(this, LogHelper(1))
                .apply {
                    appPackage = packageName
                    rateMessage =
                        getString(R.string.rate_app_text)
                    iconRes = R.drawable.ic_launcher
                    show()
                }

            pref.edit {
                putBoolean("KEY_ENABLE_SHOW_RATE", false)
            }
        }

        // Clearing the handler before posting keeps at most one bannerRunnable pending, however
        // often the screen resumes.
        bannerHandler?.removeCallbacksAndMessages(null).also {
            bannerHandler?.postDelayed(bannerRunnable!!, 0)
        }
    }

}
