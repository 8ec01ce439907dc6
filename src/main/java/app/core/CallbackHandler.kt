/*
 * Routes callbacks through one function object whose branch is fixed by caseIndex at construction,
 * with target holding the object that branch acts on. invoke(Any?) sends cases 2 and 6 to
 * onItemSelected, cases 3 and 7 to onHomeItemClick, and cases 0, 1, 11, 13 and any unlisted index
 * to invoke(Throwable?), while it handles cases 4, 5, 8, 9, 10 and 12 itself. Case 4 copies remote
 * config values into ad placements and global ad flags, preloads ads, then starts app open ad
 * loading for the splash screen. Every branch casts target and argument to the types it expects,
 * so pairing an index with the wrong target throws ClassCastException.
 */
package app.core

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.ItemClickAction
import app.adapters.SoundGridAdapter
import app.ads.AdPlacement
import app.ads.Analytics
import app.ads2.AdUtils
import app.ads2.AppOpenAdManager
import app.ads2.AppOpenLoadCallback
import app.ads2.AppOpenState
import app.ads2.AppOpenTimeoutTask
import app.adunit.AdUnit
import app.config.ConfigValues
import repository.SoundRepository
import app.recording.SoundFavorite
import app.screens.CategoriesFragment
import app.screens.FavoriteSoundsFragment
import app.screens.GunsFragment
import state.ItemStateUtils
import app.ui.ItemSpanLookup
import app.ui.PlaySoundActionLambda
import app.ui.SelectableOption
import enums.SoundType
import app.ui.SplashCallback
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import com.renrilin.horn.prank.funny.sound.activity.GunActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import work.ReadRequest

/**
 * target is stored as Any and cast inside each branch, and caseIndex never changes, so one
 * instance always runs the same branch.
 */
class CallbackHandler(
    val target: Any,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Only cases 8, 10 and 12 return their own value; every other case falls through to return
     * Unit. An index above 13 ends in the else branch of invoke(Throwable?), which casts target to
     * CancellationTokenSource.
     */
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> invoke(o as Throwable?)
            1 -> invoke(o as Throwable?)
            2 -> onItemSelected((o as Number).toInt())
            3 -> onHomeItemClick(o as SoundType)
            4 -> {
                val config = o as ConfigValues
                val openAd = AdPlacement.AOA
                // Each placement's adId is overwritten with the config string for its key, so
                // later ad loads read these updated ids.
                openAd.adId = config.getString("open_ad_id")
                val native1 = AdPlacement.NATIVE_1
                native1.adId = config.getString("native_1_ad_id")
                val native2 = AdPlacement.NATIVE_2
                native2.adId = config.getString("native_2_ad_id")
                // BANNER and collap_banner_home both read the same key, "Collap_ID", so they
                // always end up with the same id.
                AdPlacement.BANNER.adId = config.getString("Collap_ID")
                AdPlacement.collap_banner_home.adId = config.getString("Collap_ID")
                AdPlacement.collap_banner_list_sound.adId = config.getString("collap_banner_list_sound")
                AdPlacement.collap_banner_play_sound.adId = config.getString("collap_banner_play_sound")
                val nativeIntro1 = AdPlacement.NATIVE_INTRO_1
                nativeIntro1.adId = config.getString("native_intro_1_ad_id")
                val nativeIntro2 = AdPlacement.NATIVE_INTRO_2
                nativeIntro2.adId = config.getString("native_intro_3_ad_id")
                AdPlacement.INTER_BACK_SIMULATOR.adId = config.getString("inter_back_simulator_ad_id")
                AdPlacement.REWARD_reload.adId = config.getString("reward_reload_ad_id")
                // These AdUnits read the adId values assigned just above, so they must stay after
                // those assignments.
                Analytics.NATIVE_1 = AdUnit(native1.adId, 5)
                Analytics.NATIVE_2 = AdUnit(native2.adId, 5)
                Analytics.NATIVE_INTRO_1 =
                    AdUnit(nativeIntro1.adId, 5)
                Analytics.NATIVE_INTRO_2 =
                    AdUnit(nativeIntro2.adId, 5)



                // String.toBoolean() is true only for "true" ignoring case; any other text,
                // including an empty string, turns the flag off.
                Analytics.APP_OPEN_ON_OFF            =config.getString("open_ad_on_off").toBoolean()
                Analytics.BANNER_HOME_ON_OFF=config.getString("banner_ad_on_off").toBoolean()
                Analytics.BANNER_COLLAP_ON_OFF=config.getString("Collap_ad_on_off").toBoolean()
                Analytics.INTER_ON_OFF=config.getString("inter_ad_on_off").toBoolean()
                Analytics.NATIVE_ON_OFF=config.getString("native_ad_on_off").toBoolean()
                Analytics.ON_OFF_INTER_BACK_SIMULATOR=config.getString("inter_back_simulator_on_off").toBoolean()
                Analytics.ON_OFF_REWARDED_RELOAD=config.getString("reward_reload_on_off").toBoolean()

                // toInt() throws NumberFormatException on text that is not a whole number, which
                // stops the rest of case 4 from running.
                Analytics.COLLAP_TIME=config.getString("time_refresh_Collap_banner").toInt()
                Analytics.INTER_SHOWED_DURATION=config.getString("inter_ad_capping_time").toInt()
                Analytics.APP_OPEN_SHOWED_DURATION=config.getString("open_ad_capping_time").toInt()



                config.getString("show_rate_off_country").toBoolean()


                // The capping value is multiplied by 1000 into a Long, so a config value of 30
                // becomes 30000L.
                AppOpenAdManager.getInstance().appOpenShowDuration = Analytics.APP_OPEN_SHOWED_DURATION*1000L

                // App open ads stay enabled only when the flag is true and the id has non-blank
                // text; with the flag true but an id of "  ", this is false.
                AppOpenAdManager.getInstance().isAppOpenOnOff=if (!Analytics.APP_OPEN_ON_OFF || openAd.adId.isBlank())false else true
                // Case 4 expects target to be the SplashActivity, and from here on it needs that
                // activity's context and application.
                val activity = target as SplashActivity
                Analytics.loadNative(activity.applicationContext, Analytics.NATIVE_2)
                Analytics.loadNative(activity.applicationContext, Analytics.NATIVE_INTRO_1)
                Analytics.loadNative(activity.applicationContext, Analytics.NATIVE_INTRO_2)
                Analytics.loadInterstitial(activity.application, Analytics.INTER_HOME)
                if (Analytics.ON_OFF_INTER_BACK_SIMULATOR) {
                    Analytics.loadInterstitial(activity.application, Analytics.INTER_BACK_SIMULATOR)
                }
                // adId is a var because test mode may replace it. appOpenState was already built
                // with the config id, while AppOpenAd.load below uses the possibly replaced one.
                var adId = openAd.adId
                val callback = SplashCallback(activity)
                val appOpenState = AppOpenState(activity, adId, callback)
                if (AdUtils.isTestMode) {
                    // Google's public test unit for app open ads
                    adId = "ca-app-pub-3940256099942544/9257395921"
                }
                // There are three outcomes: a blank id or disabled ads reports a reason through
                // the callback at once, and otherwise a timeout job starts before the cached ad is
                // reused or a new one is fetched.
                if (adId.isBlank()) {
                    callback.onResult("Ad Id is blank")
                } else if (!AdUtils.adsEnabled) {
                    callback.onResult("isShowAds false")
                } else {
                    // The timeout job is launched on the main dispatcher before the cached-ad
                    // check. It is cancelled at once when an ad is already held, or later through
                    // the lambda given to AppOpenLoadCallback.
                    val timeoutJob = CoroutineScope(Dispatchers.Main).launch(block = AppOpenTimeoutTask(appOpenState))
                    if (appOpenState.appOpenAd != null) {
                        timeoutJob.cancel()
                        callback.onResult("isAdAvailable true")
                    } else {
                        Log.d("APP OPEN ADS", "fetching... ")
                        // adFinished is reset before the request starts, so the state shows a
                        // fetch in progress while the load runs.
                        appOpenState.adFinished = false
                        val request = AdRequest.Builder().build()
                        // The trailing lambda only cancels the timeout job; the ad result itself
                        // goes to AppOpenLoadCallback with appOpenState.
                        AppOpenAd.load(activity, adId, request, AppOpenLoadCallback(appOpenState) { timeoutJob.cancel() })
                    }
                }
            }
            // Case 5 receives the favorites list and switches between the empty placeholder and
            // the grid.
            5 -> {
                o as List<*>
                if (o.isEmpty()) {
                    target as FavoriteSoundsFragment

                    target.binding.lnEmpty.visibility = View.VISIBLE
                    target.binding.rcvSound.visibility = View.GONE
                } else {
                    target as FavoriteSoundsFragment
                    target.binding.lnEmpty.visibility = View.GONE
                    target.binding.rcvSound.visibility = View.VISIBLE

                                // Each favorite is resolved by its category and index into the
                                // repository, keeping list order. An index outside that category's
                                // sounds throws IndexOutOfBoundsException.
                                val dataSelected = ArrayList<model.SoundEntry>().apply {
                                    (o as List<SoundFavorite>).forEach { entry ->
                                        add(SoundRepository.getSounds(entry.category)[entry.index])
                                    }
                                }
                                // The grid has 3 columns, and the span lookup set below can widen
                                // individual items.
                                val layoutManager = GridLayoutManager(target.requireContext(), 3)

                                target.binding.rcvSound.layoutManager = layoutManager
                                // ItemClickHandler gets both the favorites list and the resolved
                                // entries. Because they are built in the same order, position i in
                                // one matches position i in the other.
                                val adapter = SoundGridAdapter(
                                    target.requireActivity(),
                                    dataSelected,
                                    ItemClickHandler(
                                        1,
                                        target, o, dataSelected
                                    )
                                )
                                target.binding.rcvSound.adapter = adapter

                                // The span lookup is built from the adapter, so it is attached
                                // only after the adapter exists.
                                layoutManager.spanSizeLookup = ItemSpanLookup(adapter,1)
                }
            }
            6 -> onItemSelected((o as Number).toInt())
            7 -> onHomeItemClick(o as SoundType)
            // Element formatter that avoids printing a collection inside itself
            8 -> return if (o === target) "(this Collection)" else o.toString()
            // Case 9 appends each string to the target list; the Boolean from add is dropped and
            // Unit is returned.
            9 -> (target as ArrayList<String>).add(o as String)
            10 -> {
                val range = o as IntRange
                // IntRange is inclusive, so last + 1 gives subSequence its exclusive end; 2..4 on
                // "abcdef" yields "cde".
                return (target as CharSequence).subSequence(range.first, range.last + 1).toString()
            }
            11 -> invoke(o as Throwable?)
            12 -> {
                // Keeps the transformed exception only if it carries the original message
                val exception = o as Throwable
                val transform = target as (Throwable) -> Throwable
                return runCatching {
                    val newException = transform(exception)
                    // For an original message "x", a transformed message "x" is kept and "wrapped"
                    // gives null. A transformed message equal to exception.toString(), such as
                    // "java.lang.IllegalStateException: x", is also kept, and a throwing transform
                    // yields null through runCatching.
                    if (exception.message != newException.message && newException.message != exception.toString()) null else newException
                }.getOrNull()
            }
            13 -> invoke(o as Throwable?)
            else -> invoke(o as Throwable?)
        }
        return Unit
    }

    /**
     * This is the completion-style branch: e is null on normal completion and non-null on failure,
     * depending on caseIndex.
     */
    fun invoke(e: Throwable?) {
        when (caseIndex) {
            0 -> {
                // FinalState is stored only for a non-null error; on normal completion the state
                // is left unchanged. The file path is removed from activeFiles in both cases.
                e?.let {
                    (target as PrefsHolder<Any?>).state.value = FinalState(it)
                }
                // The removal happens inside synchronized on PrefsHolder.activeFilesLock, so it is
                // serialized with any other code that locks the same object.
                val lock = PrefsHolder.activeFilesLock
                val holder = (target as PrefsHolder<*>)
                synchronized(lock) {
                    PrefsHolder.activeFiles.remove(holder.file.absolutePath)
                }
            }

            1 -> {
                // A null error requires the future to be done already, or else require throws
                // IllegalArgumentException. A CancellationException cancels the future, and any
                // other error fails it with its cause, or with the error itself when there is no
                // cause.
                if (e == null) {
                    require((target as ReadRequest).future.isDone)
                } else {
                    if (e is CancellationException) {
                        (target as ReadRequest).future.cancel(true)
                    } else {
                        (target as ReadRequest).future.setException(e.cause ?: e)
                    }
                }
            }

            // The continuation is resumed with Unit whatever e holds, so errors are not passed on
            // from this branch.
            11 -> (target as CancellableContinuation<Unit>).resume(Unit)

            13 -> (target as D6.h_2).b()

            else -> (target as CancellationTokenSource).cancel()
        }
    }

    /**
     * p indexes into the voice effects list for case 2, and it is passed as the "POSITION" extra
     * in every other case.
     */
    fun onItemSelected(p: Int) {
        when (caseIndex) {
            2 -> {
                target as EditRecordActivity
                target.apply {
                    // Order matters here: the dialog is shown and playback stopped before the
                    // effect command turns recordPath into newRecordPath. position is updated
                    // last, so an index out of range throws before position changes.
                    progressDialog.show()
                    stopPlayback()
                    handleFfmpegResult(
                        SoundRepository.buildEffectCommand(
                            SoundRepository.getVoiceEffects()[p],
                            recordPath,
                            newRecordPath
                        )
                    )
                    // The event name embeds the effect's localized name as "click_" + name +
                    // "_voice_changer", so it differs by device language.
                    Analytics.logEvent(this, "click_"+getString(SoundRepository.getVoiceEffects()[p].nameResId)+"_voice_changer")
                    position = p
                }
            }

            else -> {
                // Any caseIndex other than 2 treats target as a GunsFragment and starts
                // GunActivity with the index under "POSITION".
                val fragment: Fragment = target as GunsFragment
                fragment.startActivity(
                    Intent(fragment.requireContext(), GunActivity::class.java)
                        .putExtra(
                            "POSITION",
                            p
                        )
                )
            }
        }
    }

    /**
     * d is the tapped category; case 3 opens the player flow, and every other index logs a home
     * click before showing an interstitial.
     */
    fun onHomeItemClick(d: SoundType) {
        when (caseIndex) {
            3 -> {
                // The shared ItemStateUtils fields are set before the interstitial, so they are
                // already in place when PlaySoundActionLambda runs.
                ItemStateUtils.openPlayer = true
                ItemStateUtils.categoryIndex = d.key
                (target as PlaySoundActivity).apply {
                    stopPlayback()
                    Analytics.showInterstitial(this, Analytics.INTER_PLAY_SOUND, PlaySoundActionLambda(1, target))
                }
            }


            else -> {
                // Each listed SoundType logs its own "click_..._home" event and any other type
                // logs nothing. The interstitial below is shown for every type.
                when (d) {
                    SoundType.AIR_HORNS -> {
                    Analytics.logEvent(
                        (target as CategoriesFragment).requireContext(),
                        "click_air_horns_home"
                    )
                    }
                    SoundType.COUNT_DOWN -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_count_down_home"
                        )
                    }
                    SoundType.FART -> {
                        Analytics.logEvent((target as CategoriesFragment).requireContext(), "click_fart_home")
                    }
                    SoundType.GHOST -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_ghost_home"
                        )
                    }
                    SoundType.GUN -> {
                    Analytics.logEvent(
                        (target as CategoriesFragment).requireContext(),
                        "click_gun_home"
                    )
                    }
                    SoundType.HAIR_CLIPPER -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_hair_clipper_home"
                        )
                    }
                    SoundType.HALLOWEEN -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_halloween_home"
                        )
                    }
                    SoundType.SNORE -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_snore_home"
                        )
                    }
                    SoundType.THUNDER -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_thunder_home"
                        )
                    }
                    SoundType.BROKEN -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_broken_home"
                        )
                        }
                    SoundType.ANIMAL -> {
                        Analytics.logEvent((target as CategoriesFragment).requireContext(), "click_animal_home")
                        }
                    SoundType.TASER -> {
                        Analytics.logEvent(
                            (target as CategoriesFragment).requireContext(),
                            "click_taser_home"
                        )
                        }
                    else -> {}
                }
                (target as CategoriesFragment).apply {
                    // ItemClickAction gets the category and the fragment so it can act on that
                    // tapped category.
                    Analytics.showInterstitial(requireActivity(), Analytics.INTER_HOME, ItemClickAction(1, d, target))
                }
            }
        }
    }
}
