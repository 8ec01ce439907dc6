/*
 * Sets up the welcome-back layout and gives its continue button a MultiClickListener of kind 1.
 * That listener leads through the home interstitial to WelcomeBackInvoker kind 1.
 */
package com.renrilin.horn.prank.funny.sound.activity

import android.os.Bundle
import android.view.View
import app.ui.BaseNetworkActivity
import app.ui.MultiClickListener
import com.renrilin.horn.prank.funny.sound.R

/**
 * The welcome-back screen, opened over the screen the user left when the app comes back to the
 * front: its continue click (MultiClickListener kind 1) shows the home interstitial, then
 * WelcomeBackInvoker kind 1 leaves it.
 */
class WellcomeBackActivity : BaseNetworkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wellcome_back)
        // With ?., a layout lacking btn_continue leaves the screen without the listener rather
        // than throwing.
        findViewById<View>(R.id.btn_continue)?.setOnClickListener(MultiClickListener(this, 1))
    }
}
