package com.renrilin.horn.prank.funny.sound.activity

import app.ui.BaseNetworkActivity

/**
 * The welcome-back screen of the ad layer: its continue click (MultiClickListener kind 1) shows
 * the home interstitial, then WelcomeBackInvoker kind 1 leaves it.
 */
class WellcomeBackActivity : BaseNetworkActivity()
