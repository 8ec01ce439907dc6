/*
 * Plays one sound: either a built-in entry picked from SoundRepository by
 * ItemStateUtils.categoryIndex and itemIndex, or a saved recording when the intent carries
 * SOUND_RECORD true together with an INDEX. onCreate creates the media holder and the vibration
 * helper, loads the sound or observes the recordings, and wires the touch, click and
 * checked-change listeners. The static startPlayback logs a play event, updates first-use
 * preferences, plays a file or a raw resource, and starts vibration and the animation;
 * stopPlayback undoes those steps only while something is playing. The favourite checkbox is
 * compared with wasFavorite in onPause and saved when they differ. onResume logs a Firebase
 * screen_view and re-posts updateRunnable in the same remove-then-post way as the other
 * activities.
 */
package com.renrilin.horn.prank.funny.sound.activity

import app.adapters.CategoryGridAdapter
import app.ads.Analytics
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ActivityTaskRunnable
import androidx.lifecycle.lifecycleScope
import app.core.CallbackHandler
import repository.SoundRepository
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.ActivityPlaySoundBinding
import entity.FavoriteSaver
import enums.SoundType
import app.media.feedback.VibrationHelper
import kotlinx.coroutines.launch
import media.MediaPlayerHolder
import model.SoundEntry
import app.recording.AudioRecordRepository
import state.ItemStateUtils
import touch.PressTouchListener
import app.ui.BaseNetworkActivity
import app.ui.CallbackObserver
import app.ui.CheckedChangeHandler
import app.ui.FavoriteStateLoader
import app.ui.PlaySoundActionLambda
import app.ui.PlaySoundCountdownTimer
import app.ui.SoundButtonClickListener
import app.ui.SoundItemHandler

class PlaySoundActivity : BaseNetworkActivity() {

    /**
     * Assigned in onCreate before any early finish, so onDestroy can call it even when the
     * activity closes straight away.
     */
    lateinit var mediaPlayerHelper: MediaPlayerHolder
    val binding: ActivityPlaySoundBinding by lazy { PlaySoundActionLambda(0, this).invoke() as ActivityPlaySoundBinding }
    /**
     * Assigned only on the built-in path in onCreate; onResume and onPause read it only when
     * SOUND_RECORD is false.
     */
    lateinit var sound: SoundEntry
    var isPrepared = false
    var countDownTimer: CountDownTimer? = null
    /**
     * onPause compares this with the checkbox and sets it to the saved value, so an unchanged
     * checkbox triggers no write.
     */
    var wasFavorite = false
    var updateRunnable: ActivityTaskRunnable? = null
    var updateHandler: Handler? = null
    lateinit var vibratingHelper: VibrationHelper
    /**
     * startPlayback plays this path when it is not blank and otherwise sound.rawRes, so a blank
     * path needs sound to be set.
     */
    var filePath: String = ""

    companion object {
        const val defaultIndex = 0
        /**
         * Takes the activity as a parameter and reads its binding, helpers and fields directly, so
         * it must run after onCreate has set them.
         */
        fun startPlayback(playSoundActivity: PlaySoundActivity) {
            val isCreate: Boolean =
                playSoundActivity.intent.getBooleanExtra("SOUND_RECORD", false)
            // Recordings log one fixed event; built-in sounds log a name built from the displayed
            // text, so tvSoundName "Horn" under AIR_HORNS gives "click_play_Horn_air_horns".
            if (isCreate) {
                Analytics.logEvent(playSoundActivity, "click_play_sound_create")
            } else {
                val selectedCategory = ItemStateUtils.categoryIndex
                if (selectedCategory == SoundType.AIR_HORNS.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_air_horns")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.HAIR_CLIPPER.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_hair_clipper")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.THUNDER.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_thunder")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.BROKEN.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_broken")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.ANIMAL.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_animal")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.COUNT_DOWN.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_count_down")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.FART.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_fart")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.GHOST.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_ghost")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.GUN.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_gun")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.HALLOWEEN.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_halloween")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.SNORE.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_snore")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                } else if (selectedCategory == SoundType.TASER.key) {
                    val eventName = StringBuilder()
                    eventName.append("click_play_")
                    eventName.append(playSoundActivity.binding.tvSoundName.text)
                    eventName.append("_taser")
                    Analytics.logEvent(playSoundActivity, eventName.toString())
                }
            }

            val preferences =
                playSoundActivity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
            // The key defaults to true, so the first playback ever finds true, writes false and
            // also enables KEY_ENABLE_SHOW_RATE; every later playback skips both writes.
            val firstUse = preferences.getBoolean("KEY_FIST_USE", true)
            // first use = false
            if (firstUse) {
                preferences
                    .edit()
                    .putBoolean("KEY_FIST_USE", false)
                    .apply()

                // enable show rate
                preferences
                    .edit()
                    .putBoolean("KEY_ENABLE_SHOW_RATE", true)
                    .apply()
            }
            // a recorded sound is played from its file
            if (playSoundActivity.filePath.isNotBlank()) {
                playSoundActivity.mediaPlayerHelper.play(playSoundActivity.filePath)
            } else {
                playSoundActivity.mediaPlayerHelper.playResource(playSoundActivity.sound.rawRes)
            }
            // Progress is reset to 0 before playAnimation so the animation starts from its first
            // frame on each play.
            playSoundActivity.vibratingHelper.startVibration()
            ItemStateUtils.setPlayingState(playSoundActivity.binding.imgSound, true)
            playSoundActivity.binding.animation.visibility = View.VISIBLE
            playSoundActivity.binding.animation.progress = 0f
            playSoundActivity.binding.animation.playAnimation()
        }
    }

    /**
     * The image is disabled while a countdown is set up, and tvTimer copies the text of the chosen
     * button. Any running timer is cancelled first, so at most one timer exists. A startCount of 0
     * only cancels: it re-enables the image and clears the countdown text. Any other value stops
     * the current playback and starts a new PlaySoundCountdownTimer with startCount.
     */
    fun startCountdown(playBtn: TextView, startCount: Long) {
        binding.imgSound.isEnabled = false
        binding.tvTimer.text = playBtn.text
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        if (startCount == 0L) {
            binding.imgSound.isEnabled = true
            binding.tvCountdown.text = ""
        } else {
            stopPlayback()
            countDownTimer = PlaySoundCountdownTimer(startCount, this).start()
        }
    }

    /**
     * Does nothing when the holder reports that it is not playing, so callers such as
     * onBackPressed and startCountdown can call it without checking first. INVISIBLE keeps the
     * animation's layout space.
     */
    fun stopPlayback() {
        if (mediaPlayerHelper.playing) {
            ItemStateUtils.setPlayingState(binding.imgSound, false)
            mediaPlayerHelper.stopPlayback()
            vibratingHelper.stopVibration()
            binding.animation.visibility = View.INVISIBLE
        }
    }

    /**
     * Playback is stopped before leaving. Clearing openPlayer makes ListSoundActivity's next back
     * press finish instead of reopening this screen.
     */
    override fun onBackPressed() {
        stopPlayback()
        super.onBackPressed()
        if (intent.getBooleanExtra("SOUND_RECORD", false)) {
            Analytics.logEvent(this, "click_back_sound_create")
        }
        ItemStateUtils.openPlayer = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The same zero-delay post as in ListSoundActivity, with its own runnable argument.
        updateHandler = Handler(Looper.getMainLooper())
        updateRunnable = ActivityTaskRunnable(this, 12)
        updateHandler!!.postDelayed(updateRunnable!!, 0)
        mediaPlayerHelper = MediaPlayerHolder(this, 1)
        vibratingHelper = VibrationHelper(this)
        binding.tvTimer.isSelected = true


        if (intent.getBooleanExtra("SOUND_RECORD", false)) {
            // INDEX is the list row position sent by RecordActivity and defaults to 0 when
            // missing.
            val recordId: Int = intent.getIntExtra("INDEX", defaultIndex)
            if (recordId < 0) {
                finish()
            }
            val repository = AudioRecordRepository(this)
            val callbackHandler = SoundItemHandler(recordId, this)
            // The LiveData observer is tied to this activity's lifecycle, so deliveries to
            // SoundItemHandler stop once the activity is destroyed.
            repository.audioRecords.observe(this, CallbackObserver(0, callbackHandler))
        } else {
            // no valid sound selected
            if (ItemStateUtils.categoryIndex < 0 || ItemStateUtils.itemIndex < 0) {
                // Calling finish() inside onCreate leads straight to onDestroy without onStart,
                // onResume or onPause, so the later reads of the unset sound are not reached.
                finish()
                return
            }

            val sounds = SoundRepository.getSounds(ItemStateUtils.categoryIndex)
            // Only the lower bound of itemIndex is checked above; it must also be below the size
            // of the category's list.
            sound = sounds[ItemStateUtils.itemIndex]
            // These types show their 1-based position after the name, so itemIndex 2 is shown as
            // "<name> 3".
            if (sound.type == SoundType.FART || sound.type == SoundType.GHOST || sound.type == SoundType.HAIR_CLIPPER || sound.type == SoundType.SNORE || sound.type == SoundType.TASER) {
                binding.tvSoundName.text = "${getString(sound.nameRes)} ${ItemStateUtils.itemIndex + 1}"
            } else {
                binding.tvSoundName.text = getText(sound.nameRes)
            }
            // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
            lifecycleScope.launch(block = FavoriteStateLoader(this, null))
            binding.imgSound.setImageResource(sound.imageRes)
            // The category grid is built only for built-in sounds; recordings get no list adapter
            // here.
            val soundAdapter =
                CategoryGridAdapter(this, true, CallbackHandler(this, 3))
            binding.soundList.adapter = soundAdapter
        }
        binding.imgSound.setOnTouchListener(
            PressTouchListener(
                this,
                1
            )
        )
        // The three SoundButtonClickListener instances are told apart only by their first
        // argument: 0, 1 and 2.
        binding.btnAction.setOnClickListener(
            SoundButtonClickListener(0, this)
        )
        binding.cbFavorite.setOnClickListener(
            SoundButtonClickListener(1, this)
        )
        binding.switchOption.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 0)
        )
        binding.tvTimer.setOnClickListener(
            SoundButtonClickListener(2, this)
        )
    }

    /**
     * The player and vibration are stopped unconditionally, because both helpers are created
     * before any path that can finish early.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerHelper.stopPlayback()
        vibratingHelper.stopVibration()
        if (updateHandler != null) {
            updateHandler!!.removeCallbacks(updateRunnable!!)
        }
    }

    override fun onPause() {
        super.onPause()

        //save favorite status if changed
        if (wasFavorite != binding.cbFavorite.isChecked && !intent.getBooleanExtra(
                "SOUND_RECORD",
                false
            )
        ) {
            // The save is launched from onPause in lifecycleScope and only when the checkbox
            // differs from wasFavorite, which then takes the saved state.
            val checked = binding.cbFavorite.isChecked
            // The DAO is fetched only when a save is needed.
            val dao = SoundFavoriteDatabase.getInstance(this).soundFavoriteDao()
            // The checked value is captured before launching, so toggling the checkbox while the
            // save runs does not change what this save writes.
            lifecycleScope.launch(block = FavoriteSaver(checked, dao, sound, null))
            wasFavorite = checked
        }
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        // Built-in sounds get a screen name that includes their display name, while every
        // recording shares one fixed name. The same value is logged as both screen name and screen
        // class.
        val name: String = if (!intent.getBooleanExtra("SOUND_RECORD", false)) {
            "PlaySoundActivity/${getText(sound.nameRes)}"
        } else {
            "PlaySoundActivity/SoundRecord***"
        }
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, name)

        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        // Remove then post, so a copy still queued from onCreate is not run a second time.
        if (updateHandler != null) {
            updateHandler!!.removeCallbacks(updateRunnable!!)
        }

        if (updateHandler != null) {
            updateHandler!!.postDelayed(updateRunnable!!, 0)
        }
    }
}
