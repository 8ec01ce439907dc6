/*
 * Shows a splash animation, asks for user consent, and then moves on in one of two ways. Online,
 * it fetches and activates remote config and passes the active values to a CallbackHandler.
 * Offline, it opens HomeActivity after 1.5 s. onCreate starts the flow, and the consent callback
 * calls fetchConfigAndNavigate, which a flag stops from running again on this instance. onResume
 * and onPause play and pause the animation.
 */
package com.renrilin.horn.prank.funny.sound.activity

import app.ads2.AdUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.BaseNetworkActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ads.Analytics
import com.renrilin.horn.prank.funny.sound.R
import consent.ConsentManager
import app.databinding.ActivitySplashBinding
import app.config.ConfigValues
import app.core.CallbackHandler
import app.core.ProducerFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseNetworkActivity() {
    /**
     * Created on first access, which is the setContentView call in onCreate; onResume and onPause
     * reuse the same instance.
     */
    private val binding by lazy { ProducerFactory(this, ProducerFactory.Kinds.BINDING_SPLASH).invoke() as ActivitySplashBinding }
    private val fetchStarted = AtomicBoolean(false)
    private fun fetchConfigAndNavigate() {

        // Once the flag is set, any later call returns here without fetching or scheduling
        // navigation again.
        if (fetchStarted.get()) return
        fetchStarted.set(true)
         if (AdUtils.isNetworkConnected(this)){
             val firebaseConfig = FirebaseRemoteConfig.getInstance()
             // A fetch waits up to 60 s, and values cached within the last 3600 s (one hour) are
             // reused instead of fetching again.
             val configSettings = FirebaseRemoteConfigSettings.Builder()
                 .setFetchTimeoutInSeconds(60)
                 .setMinimumFetchIntervalInSeconds(3600)
                 .build()
             firebaseConfig.setConfigSettingsAsync(configSettings)
             // The XML defaults are the values used until a fetch is activated, including when the
             // fetch fails.
             firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)

             // The complete listener runs on both success and failure, so the handler always gets
             // a ConfigValues built from whatever values are currently active.
             firebaseConfig.fetchAndActivate()
                 .addOnCompleteListener { taskComplete ->
                     CallbackHandler(this, 4).invoke(ConfigValues(firebaseConfig))
                 }
        }
        else{
             // Offline path: wait 1500 ms on the main thread, then open HomeActivity and finish
             // this activity so Back does not return to the splash.
             Handler(Looper.getMainLooper()).postDelayed({
                 val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                 startActivity(intent)
                 finish()
             }, 1500)
         }



    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Analytics.logEvent(this,"show_first_splash")
        // A splash that is not the root of its task is closed right away; the analytics event
        // above has already been logged by then.
        if (!isTaskRoot) {
            finish()
            return
        }
        val consentManager = ConsentManager(this)
        // The error argument is ignored, so the app continues to config and navigation whatever
        // the consent outcome.
        consentManager.gatherConsent(this){ error ->
            fetchConfigAndNavigate()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the whole process after the default back handling has finished this activity.
        exitProcess(0)
    }

    override fun onResume() {
        super.onResume()
        binding.splashAnim.playAnimation()

    }
    override fun onPause() {
        super.onPause()
        binding.splashAnim.pauseAnimation()
    }

}
