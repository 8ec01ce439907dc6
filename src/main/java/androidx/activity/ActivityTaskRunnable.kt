/*
 * Packs many small jobs into one Runnable, so a single class can be posted to handlers, executors
 * and lifecycle hooks. The caller fixes target and kind at construction, and run dispatches on
 * kind and casts target to what that branch needs. Instances keep no state of their own: each
 * branch reads and writes only its target's fields, often under that target's lock. Running the
 * same instance again repeats its work unless the branch guards itself, as kinds 1, 26 and 28 do.
 * The banner kinds call Analytics.loadBanner and then post the activity's stored runnable after
 * COLLAP_TIME seconds.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.N_2
import androidx.work.impl.utils.SerialExecutor

import app.ads.AdPlacement
import app.ads.Analytics
import callbacks.PendingResult
import common.FavoriteToggle
import concurrent.CountdownTask
import app.dispatch.DispatchRunnable
import events.EventCollector
import events.EventTask
import app.media.feedback.FlashHelper
import loading.LoadTask
import storage.ConnectionCloser
import tasks.BoundRunnable
import util.IoUtils
import work.WorkScheduler

import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import com.renrilin.horn.prank.funny.sound.activity.FeedbackActivity
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

import java.io.InputStream
import java.util.Arrays

/**
 * One Runnable covers unrelated tasks: kind picks the branch, and target must have the type that
 * branch casts to, or run throws ClassCastException. Any kind without a branch, including 3, falls to the
 * else branch and quits a HandlerThread.
 */
class ActivityTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override
    fun run() {
        // In most branches the cast is the first step, so a target of the wrong type throws before
        // anything is changed.
        when (kind) {
            0 -> {
                (target as n_2).invalidateMenu()
            }

            1 -> {
                val executor = target as m_2
                val runnable = executor.c
                if (runnable != null) {
                    runnable.run()
                    // Cleared after running, so a repeated run of this task does nothing.
                    executor.c = null
                }
            }

            2 -> {
                o_2.a(target as o_2)
            }

            4 -> {
                val activity = target as Activity
                // A finishing activity is not recreated.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // API 28 and above use the platform recreate() alone, with no reflection.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // The reflective path below covers API 27 and lower. On API 27 it also
                        // needs performStop, which is invoked in place of recreate().
                        val isApi27 = sdk == 27
                        val performStop = androidx.core.app.i_2.f
                        // Before API 28 the activity is recreated through reflection on its thread and token;
                        // any failure falls back to a plain recreate().
                        val recreated = run recreate@{
                            // Reflection is tried only when the needed handles were found;
                            // otherwise the result is false and plain recreate() runs below.
                            if ((!isApi27 || performStop != null)
                                && (androidx.core.app.i_2.e != null || androidx.core.app.i_2.d != null)) {
                                try {
                                    // A missing token or thread gives false, which leads to plain
                                    // recreate().
                                    val token = androidx.core.app.i_2.c.get(activity) ?: return@recreate false
                                    val thread = androidx.core.app.i_2.b.get(activity) ?: return@recreate false
                                    val application = activity.application
                                    val callbacks = androidx.core.app.h_2(activity)
                                    // The callbacks are registered and posted before the stop or
                                    // recreate call, so they are in place when it happens.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = androidx.core.app.i_2.g
                                    handler.post(BoundRunnable(callbacks, token, 2))
                                    try {
                                        if (sdk == 27) {
                                            // The argument list must match the reflected method's
                                            // parameters, or invoke throws. The outer catch turns
                                            // that into false, and plain recreate() follows.
                                            performStop!!.invoke(thread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Posted in finally, so this is queued even when the call
                                        // above throws.
                                        handler.post(BoundRunnable(application, callbacks, 3))
                                    }
                                    // Reached only when no step above threw, so the fallback
                                    // recreate() below is skipped.
                                    return@recreate true
                                } catch (e: Throwable) {
                                }
                            }
                            false
                        }
                        // False comes from unusable handles, a missing token or thread, or any
                        // throw; each case ends in an ordinary recreate().
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }

            5 -> {
                // Flags 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED. The name
                // passed is the platform's input method service name, so the cast matches what
                // getSystemService returns.
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }

            6 -> {
                val owner = target as N_2
                // ON_PAUSE is sent only when c is zero, and it sets d.
                if (owner.c == 0) {
                    owner.d = true
                    owner.h.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                // ON_STOP needs d, so it is never sent here before ON_PAUSE has been.
                if (owner.b == 0 && owner.d) {
                    owner.h.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }

            7 -> {
                val closer = target as ConnectionCloser
                // Tracker flags are reset and marked dirty before the connection closes, all under
                // closer.lock, with tracker locked inside it.
                synchronized(closer.lock) {
                    closer.active = false
                    val tracker = closer.tracker
                    synchronized(tracker) {
                        Arrays.fill(tracker.flags, false)
                        tracker.dirty = true
                    }
                    // The connection is read inside the same lock, so a null connection still
                    // leaves active false and the tracker reset and dirty.
                    val connection = closer.connection
                    if (connection != null) {
                        connection.close()
                    }
                }
            }

            8 -> {
                val activity = target as EditRecordActivity
                // In loadBanner the BANNER key is gated by BANNER_HOME_ON_OFF. The collapsible
                // keys of kinds 10 to 12 use BANNER_COLLAP_ON_OFF instead.
                val key = AdPlacement.BANNER.key
                val banner = activity.binding.flBanner
                val line = activity.binding.line
                Analytics.loadBanner(activity, key, banner, line)
                val handler = activity.handler
                // The next reload is scheduled only while handler is set. updateRunnable
                // must then be non-null, or !! throws. The delay is in milliseconds: 30 seconds
                // gives 30000. Cases 9 to 13 follow the same steps with their own binding and key.
                if (handler != null) {
                    val runnable = activity.updateRunnable!!
                    handler.postDelayed(runnable, Analytics.COLLAP_TIME * 1000L)
                }
            }

            9 -> {
                val activity = target as FeedbackActivity
                val key = AdPlacement.BANNER.key
                // bindingLazy.value is read twice; a Kotlin lazy builds its value on first access
                // and returns that same binding afterwards.
                val banner = activity.bindingLazy.value.flBanner
                val line = activity.bindingLazy.value.line
                Analytics.loadBanner(activity, key, banner, line)
                val handler = activity.bannerHandler
                if (handler != null) {
                    val runnable = activity.bannerRunnable!!
                    handler.postDelayed(runnable, Analytics.COLLAP_TIME * 1000L)
                }
            }

            10 -> {
                val activity = target as HomeActivity
                // Each screen passes its own placement key, so each one loads with that constant's
                // own adId.
                val key = AdPlacement.collap_banner_home.key
                val banner = activity.binding.flBanner
                val line = activity.binding.line
                Analytics.loadBanner(activity, key, banner, line)
                val handler = activity.bannerHandler
                if (handler != null) {
                    val runnable = activity.bannerRunnable!!
                    handler.postDelayed(runnable, Analytics.COLLAP_TIME * 1000L)
                }
            }

            11 -> {
                val activity = target as ListSoundActivity
                val key = AdPlacement.collap_banner_list_sound.key
                val banner = activity.binding.flBanner
                val line = activity.binding.line
                Analytics.loadBanner(activity, key, banner, line)
                val handler = activity.handler
                if (handler != null) {
                    val runnable = activity.dismissRunnable!!
                    handler.postDelayed(runnable, Analytics.COLLAP_TIME * 1000L)
                }
            }

            12 -> {
                val activity = target as PlaySoundActivity
                val key = AdPlacement.collap_banner_play_sound.key
                val banner = activity.binding.flBanner
                val line = activity.binding.line
                Analytics.loadBanner(activity, key, banner, line)
                val handler = activity.updateHandler
                if (handler != null) {
                    val runnable = activity.updateRunnable!!
                    handler.postDelayed(runnable, Analytics.COLLAP_TIME * 1000L)
                }
            }

            13 -> {
                val activity = target as RecordActivity
                val key = AdPlacement.BANNER.key
                val banner = activity.binding.flBanner
                val line = activity.binding.line
                Analytics.loadBanner(activity, key, banner, line)
                val handler = activity.updateHandler
                if (handler != null) {
                    val runnable = activity.updateRunnable!!
                    handler.postDelayed(runnable, Analytics.COLLAP_TIME * 1000L)
                }
            }

            14 -> {
                val activity = target as SplashActivity
                // The Intent names IntroActivity explicitly, so only that activity is started.
                activity.startActivity(Intent(activity, IntroActivity::class.java))
                // Finishing after the start keeps the splash screen off the back stack.
                activity.finish()
            }

            15 -> {
                val flash = target as FlashHelper
                // Both casts sit inside try, so a wrong type for cameraManager or cameraId is
                // caught and printed like a failure of setTorchMode.
                try {
                    (flash.cameraManager as CameraManager).setTorchMode(flash.cameraId as String, false)
                    // torchOn is cleared only when setTorchMode succeeds. An exception is printed
                    // and leaves the flag as it was.
                    flash.torchOn = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            16 -> {
                IoUtils.closeQuietly(target as InputStream)
            }

            17 -> {
                (target as LoadTask).deliverResult()
            }

            // Kinds 18 to 22 only pass target to a static helper of the ad library and add no
            // logic here.
            18 -> {
                AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            }

            19 -> {
                com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            }

            20 -> {
                MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            }

            21 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
            }

            22 -> {
                MaxAdPlacer.c(target as MaxAdPlacer)
            }

            23 -> {
                val scheduler = target as WorkScheduler
                // The DispatchRunnable of kind 9 gets the scheduler and no second argument.
                // SerialExecutor runs its queued tasks one after another, in the order they were
                // submitted.
                val task = DispatchRunnable(scheduler, null, 9)
                (scheduler.executor as SerialExecutor).execute(task)
            }

            24 -> {
                FavoriteToggle.verify(target)
                throw NullPointerException()
            }

            25 -> {
                val collector = target as EventCollector
                // One timestamp is taken and used for both the event and its EventTask, so the two
                // always match.
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1028, EventTask(eventTime, 4))
                // The event is sent before the listeners are released.
                collector.listeners.release()
            }

            26 -> {
                val pending = target as PendingResult
                // done makes delivery happen once. The callback is optional, but the removal from
                // the owner and the done flag still happen.
                if (!pending.done) {
                    val callback = pending.callback
                    if (callback != null) {
                        callback.onResult(pending.result)
                    }
                    // The entry leaves owner.pending only after the callback returns. If the
                    // callback throws, neither the removal nor done happens, so a later run
                    // delivers again.
                    pending.owner.pending.remove(pending)
                    pending.done = true
                }
            }

            27 -> {
                (target as com.google.android.exoplayer2.drm.a_2).b(null)
            }

            28 -> {
                val countdown = target as CountdownTask
                // remaining, cancelled and failure are all read and written under countdown.lock.
                synchronized(countdown.lock) {
                    if (!countdown.cancelled) {
                        // Decrement and check run under countdown.lock, and cancelled skips both.
                        // For example, remaining 1 becomes 0 and finish() runs. A further run
                        // makes it -1 and records an IllegalStateException instead of finishing
                        // again.
                        countdown.remaining -= 1L
                        val remaining = countdown.remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val failure = IllegalStateException()
                                // Java monitors are reentrant, so taking countdown.lock again
                                // while it is already held does not block.
                                synchronized(countdown.lock) {
                                    countdown.failure = failure
                                }
                            } else {
                                countdown.finish()
                            }
                        }
                    }
                }
            }

            else -> {
                (target as HandlerThread).quit()
            }
        }
    }
}
