/*
 * Runs the gun and taser prank screen. onCreate takes a model from SoundRepository by the POSITION
 * extra, shows the gun or taser layout, looks for a camera with a flash unit and wires the touch
 * and click listeners. For guns, each shoot() either fires a round or, at zero, stops everything
 * and refills or offers a rewarded reload. Firing lowers the bullet list's selected position and
 * starts sound, vibration, torch, animations and delayed handler actions. stopEffects() undoes a
 * shot and also runs from onPause.
 */
package com.renrilin.horn.prank.funny.sound.activity

import media.MediaPlayerHolder

import app.ui.BaseNetworkActivity
import app.ui.GunActionRunnable
import app.ui.GunClickListener
import app.ui.GunTouchListener
import app.ui.GunActivityFunction

import app.ads.AdPlacement
import app.ads.Analytics

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.activity.ActivityTaskRunnable

import app.media.feedback.FlashHelper
import app.media.feedback.PlaybackListener
import app.media.feedback.VibrationHelper

import com.renrilin.horn.prank.funny.sound.R

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource

import java.util.Timer

import app.databinding.DialogConfirmReloadBinding
import app.databinding.GunActivityBinding
import app.adapters.SelectionListAdapter
import models.GunModel
import repository.SoundRepository

class GunActivity : BaseNetworkActivity() {
    lateinit var mediaPlayerHelper: MediaPlayerHolder
    lateinit var vibratingHelper: VibrationHelper
    lateinit var flashHelper: FlashHelper
    lateinit var runnable: GunActionRunnable
    var fired = false
    lateinit var gun: GunModel

    lateinit var bulletAdapter: SelectionListAdapter

    /**
     * Once true, an empty magazine refills at the next shoot() with no dialog.
     */
    var reloaded = false
    /**
     * Stops repeated taps on an empty gun from stacking dialogs; the dismiss listener clears it,
     * also after OK.
     */
    private var dialogShowing = false

    val binding by lazy {
        GunActivityFunction(this, 0)() as GunActivityBinding
    }
    val handler = Handler(Looper.getMainLooper())

    var selectedMode = 1
    val idleState = 1
    val activeState = 2
    var canShoot = true

    /**
     * Position 0 means empty; any other position fires and drops by one, so a shot at 1 leaves 0
     * and the next call takes the empty branch. Needs a gun model, as only gun models set
     * bulletAdapter.
     */
    fun shoot() {
        // The effect actions are posted with this activity as token, so a new shot drops those of
        // the shot before, and the mode runnable stays.
        Looper.getMainLooper().also { mainLooper ->
            handler.removeCallbacksAndMessages(this)
        }
        when (bulletAdapter.selectedPosition) {
            0 -> {
                canShoot = true
                fired = false
                // The mode runnable survives the token clear above, so an empty magazine removes
                // it explicitly.
                handler.removeCallbacks(runnable)
                stopEffects()
                if (!reloaded) {
                    if (!dialogShowing) {
                        dialogShowing = true
                        val dialog = Dialog(this)
                        val dialogBinding = DialogConfirmReloadBinding.inflate(layoutInflater)
                        dialog.setContentView(dialogBinding.root)
                        dialog.window?.let { w ->
                            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            w.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            w.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        dialogBinding.reloadDialogOk.setOnClickListener {
                            dialog.dismiss()
                            // The reload goes through the rewarded ad: kind 2 refills for good
                            // once the reward is earned, kind 1 goes on when the ad is over.
                            Analytics.showRewarded(this, AdPlacement.REWARD_reload, GunActivityFunction(this, 2), GunActivityFunction(this, 1))
                        }
                        dialog.setOnDismissListener {
                            dialogShowing = false
                        }
                        dialog.show()
                    }
                } else {
                    // For example, a gun with bulletCount 7 goes from 0 back to 7.
                    bulletAdapter.selectedPosition = gun.bulletCount
                    bulletAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                bulletAdapter.selectedPosition -= 1
                bulletAdapter.notifyDataSetChanged()

                // Play the shot sound once with a fresh player
                val uri = RawResourceDataSource.buildRawResourceUri(gun.soundRes)
                // A separate player per shot lets quick shots overlap instead of cutting each
                // other off.
                val player = ExoPlayer.Builder(mediaPlayerHelper.context as Context).build()
                player.setMediaItem(MediaItem.fromUri(uri))
                player.prepare()
                player.play()
                player.addListener(PlaybackListener(player))

                vibratingHelper.startVibration()

                // Short torch flash for the muzzle effect
                val cameraId = flashHelper.cameraId
                // A failed torch call is printed and the rest of the shot still runs.
                try {
                    if (cameraId.isNotBlank()) {
                        (flashHelper.cameraManager as CameraManager).setTorchMode(cameraId, true)
                        flashHelper.torchOn = true
                        // Posted under this activity's token, so stopEffects() or the next shot
                        // drops it if it has not run yet.
                        HandlerCompat.postDelayed(handler, ActivityTaskRunnable(flashHelper, 15), this, 50)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The delayed actions of one shot run in this order: GunActionRunnable kind 3 at
                // 10 ms, the flash task at 50 ms, kind 1 at 100 ms, kind 2 at 168 ms.
                HandlerCompat.postDelayed(handler, GunActionRunnable(this, 1), this, 100)

                (binding.viewGun.drawable as AnimationDrawable).isOneShot = true
                (binding.viewGun.drawable as AnimationDrawable).stop()
                (binding.viewGun.drawable as AnimationDrawable).start()

                // AnimationDrawable.start() does nothing while the animation is already running,
                // so calling stop() first makes the gun and fire frames restart from frame one on
                // every shot.
                binding.viewFire.visibility = View.VISIBLE
                (binding.viewFire.drawable as AnimationDrawable).stop()
                (binding.viewFire.drawable as AnimationDrawable).start()
                (binding.viewFire.drawable as AnimationDrawable).isOneShot = true

                HandlerCompat.postDelayed(handler, GunActionRunnable(this, 2), this, 168)

                binding.main.setBackgroundColor(Color.WHITE)
                HandlerCompat.postDelayed(handler, GunActionRunnable(this, 3), this, 10)
                binding.viewBullet.visibility = View.VISIBLE
                // The bullet moves 10000 px left in 500 ms at a constant 20 px per ms; the
                // explicit 0f start puts it back at its origin for each shot.
                ObjectAnimator.ofFloat(binding.viewBullet, "translationX", 0f, -10000f).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                    start()
                }

            }
        }
    }

    /**
     * Cancels what a shot started and restores the idle look; the mode runnable is not removed
     * here. The torch flags are reset before setTorchMode, so they read off even if that call
     * throws.
     */
    fun stopEffects() {
        handler.removeCallbacksAndMessages(this)
        vibratingHelper.stopVibration()
        (binding.viewGun.drawable as AnimationDrawable).stop()
        (binding.viewFire.drawable as AnimationDrawable).stop()

        (flashHelper.timer as Timer?)?.cancel()
        flashHelper.timer = null
        flashHelper.torchOn = false
        val cameraId = flashHelper.cameraId
        try {
            if (cameraId.isNotBlank()) {
                (flashHelper.cameraManager as CameraManager).setTorchMode(cameraId, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (flashHelper.countDownTimer as CountDownTimer?)?.cancel()

        binding.viewFire.visibility = View.INVISIBLE
        binding.viewBullet.visibility = View.INVISIBLE
        binding.main.setBackgroundResource(R.color.black)
    }

    /**
     * With the back interstitial on, leaving waits for the ad callback, which calls
     * invokeBackPressed().
     */
    override fun onBackPressed() {
        if (Analytics.ON_OFF_INTER_BACK_SIMULATOR) {
            Analytics.showInterstitial(this, Analytics.INTER_BACK_SIMULATOR) {
                invokeBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Lets the ad callback run the superclass back handling without passing the interstitial check
     * again.
     */
    fun invokeBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Goes on after the reload ad, earned or not (or none shown): the magazine is refilled
         * this once; only an earned reward sets reloaded.
         */
        fun continueAction(activity: GunActivity) {
            activity.bulletAdapter.selectedPosition = activity.gun.bulletCount
            activity.bulletAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without the extra the first model is used; an index past the list throws.
        gun = SoundRepository.getGuns()[intent.getIntExtra("POSITION", 0)]
        // Non-gun models get the taser layout with the bullet list, view and mode buttons removed,
        // and never get a bulletAdapter.
        if (gun.isGun) {
            binding.ctGun.visibility = View.VISIBLE
            binding.ctTaser.visibility = View.INVISIBLE

            binding.viewGun.setImageResource(gun.imageRes)
            binding.viewFire.setImageResource(gun.effectImageRes)
            binding.tvName.text = getText(gun.nameRes)
            binding.viewBullet.setImageResource(gun.bulletImageRes)

            (binding.viewFire.drawable as AnimationDrawable).isOneShot = true
            (binding.viewGun.drawable as AnimationDrawable).isOneShot = true

            bulletAdapter = SelectionListAdapter(this, gun)
            binding.rcv.adapter = bulletAdapter
        } else {
            binding.ctGun.visibility = View.INVISIBLE
            binding.ctTaser.visibility = View.VISIBLE
            binding.view.visibility = View.GONE
            binding.rcv.visibility = View.GONE
            binding.viewTaser.setImageResource(gun.imageRes)
            binding.viewElectric.setImageResource(gun.effectImageRes)
            binding.tvName.text = getText(gun.nameRes)
            binding.lnMode.visibility = View.GONE
        }

        mediaPlayerHelper = MediaPlayerHolder(this, 1)
        vibratingHelper = VibrationHelper(this)

        // Pick a camera that has a flash unit for the torch
        val flash = FlashHelper()
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        flash.cameraManager = manager
        // cameraId stays blank if no camera reports a flash or the lookup fails; the isNotBlank()
        // checks in shoot() and stopEffects() then skip the torch.
        flash.cameraId = ""
        flash.duration = 5000
        try {
            // The loop does not stop at a match, so the last listed camera with a flash wins, e.g.
            // 1 when ids 0 and 1 both have one. A null FLASH_INFO_AVAILABLE fails the == true
            // test.
            for (id in manager.cameraIdList) {
                val characteristics = (flash.cameraManager as CameraManager).getCameraCharacteristics(id)
                if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                    flash.cameraId = id
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned after the search, so a lookup that throws part way still leaves a helper with
        // any id found so far.
        flashHelper = flash

        // This is the mode runnable that shoot() removes when the magazine is empty.
        runnable = GunActionRunnable(this, 0)

        binding.btnModeAuto.setOnClickListener(GunClickListener(this, 2))
        binding.btnModeSingle.setOnClickListener(GunClickListener(this, 1))
        binding.btnBack.setOnClickListener(GunClickListener(this, 0))
        binding.viewGun.setOnTouchListener(GunTouchListener(this, 0))
        binding.viewTaser.setOnTouchListener(GunTouchListener(this, 1))
    }

    /**
     * Guns stop through stopEffects(); tasers stop vibration and sound, show the plain image again
     * and hide the electric effect.
     */
    override fun onPause() {
        super.onPause()
        if (gun.isGun) {
            stopEffects()
        } else {
            vibratingHelper.stopVibration()
            mediaPlayerHelper.stopPlayback()
            binding.viewTaser.setImageResource(gun.imageRes)
            binding.viewElectric.visibility = View.INVISIBLE
        }
    }
}
