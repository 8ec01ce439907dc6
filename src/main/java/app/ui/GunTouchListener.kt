package app.ui

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import app.ads.Analytics
import app.media.feedback.FlashBlinkTask
import app.widgets.DoubleTapHandler
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.GunActivity
import java.util.Timer

/**
 * kind picks the behaviour and the type expected of target: 0 and 1 need a GunActivity, and any
 * other value needs a DoubleTapHandler. A target of the wrong type fails at the cast.
 */
class GunTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when(kind) {
            0 -> {
                target as GunActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Analytics.logEvent(target, "click_play_simulator${target.gun.nameRes}")
                        // canShoot is cleared before the branches below, so the auto-hold test of
                        // !canShoot always passes on a down event. Only fired stops a second post
                        // while the finger stays down.
                        target.canShoot = false
                        if (target.selectedMode == target.idleState) {
                            Analytics.logEvent(target, "click_single_shot${target.gun.nameRes}")
                            target.shoot()
                        } else if (target.selectedMode == target.activeState) {
                            Analytics.logEvent(target, "click_auto_hold${target.gun.nameRes}")
                            if (!target.canShoot && !target.fired) {
                                target.fired = true
                                // The zero delay runs the runnable on the next turn of the
                                // handler. removeCallbacks on ACTION_UP or ACTION_CANCEL drops it
                                // and any later posts still queued.
                                target.handler.postDelayed(target.runnable, 0)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        target.canShoot = true
                        target.fired = false
                        target.handler.removeCallbacks(target.runnable)

                    }
                    else -> return false
                }

                // Returning true for down keeps the gesture, so ACTION_UP or ACTION_CANCEL is
                // delivered here as well.
                return true
            }



            1 -> {
                target as GunActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Start vibration when the button is pressed
                        target.vibratingHelper.startVibration()

                        // Views with this name skip the AnimationDrawable. The test is repeated on
                        // release so that start and stop stay paired.
                        if (target.gun.nameRes != R.string.hair_clipper) {
                            (target.binding.viewElectric.drawable as AnimationDrawable).start()
                        }

                        target.flashHelper.reset()
                        // Run the flash task every 50 ms while the button is held
                        val timer = Timer()
                        target.flashHelper.timer = timer
                        // Starts FlashBlinkTask at once, then runs it every 50 ms. The timer is
                        // stored on flashHelper so it outlives this call.
                        timer.scheduleAtFixedRate(FlashBlinkTask(target.flashHelper, 0), 0L, 50L)
                        target.mediaPlayerHelper.playResource(target.gun.soundRes)
                        target.binding.viewElectric.visibility = View.VISIBLE
                        target.binding.viewTaser.setImageResource(target.gun.firedImageRes)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Stop vibration when the button is released
                        target.vibratingHelper.stopVibration()
                        target.mediaPlayerHelper.stopPlayback()
                        target.flashHelper.reset()
                        target.binding.viewTaser.setImageResource(target.gun.imageRes)

                        if (target.gun.nameRes != R.string.hair_clipper) {
                            (target.binding.viewElectric.drawable as AnimationDrawable).stop()
                        }
                        target.binding.viewElectric.visibility = View.INVISIBLE
                    }
                    else -> return false
                }
                return true
            }



            else -> {
                var doubleTapHandler = target as DoubleTapHandler
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Phát hiện khoảng cách giữa hai lần nhấn
                        val currentTime = System.currentTimeMillis()
                        val timeSinceLastTap = currentTime - doubleTapHandler.lastTapTime

                        // Nếu hai lần nhấn quá lâu, khởi động lại cờ pending
                        if (timeSinceLastTap !in 0..300) {
                            doubleTapHandler.pending = false
                        }
                        doubleTapHandler.handleTap()
                        doubleTapHandler.pending = true
                        doubleTapHandler.lastTapTime = System.currentTimeMillis()
                    }
                }
                // Returning false lets the view's own touch handling run as well, so clicks still
                // work.
                return false // Trả về false để sự kiện tiếp tục được xử lý
            }

        }














    }
}
