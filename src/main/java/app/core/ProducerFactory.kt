/*
 * Builds the objects behind a set of zero-argument producers, choosing by the integer kind which
 * object to make from the untyped creator. The creator is cast to whatever that kind needs, so a
 * creator of the wrong type fails with ClassCastException when invoked, not when constructed. Two
 * kinds yield files, one fetches a SavedStateHandlesVM, one compiles a Room statement, one builds
 * an SQLite open helper, seven inflate layouts into view-binding objects, and every other kind
 * posts a widget task. Each binding kind looks up its required children in a fixed order and
 * throws NullPointerException naming the first one that is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.database.sqlite.SQLiteOpenHelper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityHomeBinding
import app.databinding.ActivitySplashBinding
import app.databinding.FragmentAllSoundsBinding
import app.databinding.FragmentFavoritesBinding
import app.databinding.FragmentRecentBinding
import app.databinding.FragmentSettingsBinding
import app.databinding.FragmentSoundInfoBinding
import app.dbhelper.DatabaseOpenHelper
import app.dbhelper.HelperConfig
import app.holder.RefHolder
import app.statement.SharedStatement
import app.binding.ViewLookup
import app.widget.WidgetTask
import app.widget.WidgetView
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import app.screens.CategoriesFragment
import app.screens.FavoriteSoundsFragment
import app.screens.GunsFragment
import app.screens.HotSoundsFragment
import app.screens.SettingsFragment
import com.airbnb.lottie.LottieAnimationView
import java.io.File

/**
 * Producer lambda shared by several owners; [kind] selects which one runs.
 */
class ProducerFactory(
    val creator: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Values for kind; the number passed at construction is the only thing that picks a branch in
     * invoke, so renumbering one means changing every creator built with it. Any value outside 0
     * to 11 falls to the widget branch.
     */
    object Kinds {
        const val DATA_STORE_FILE = 0
        const val PREFERENCES_FILE = 1
        const val SAVED_STATE_HANDLES = 2
        const val COMPILE_STATEMENT = 3
        const val OPEN_HELPER = 4
        const val BINDING_HOME = 5
        const val BINDING_SPLASH = 6
        const val BINDING_SOUND_INFO = 7
        const val BINDING_ALL_SOUNDS = 8
        const val BINDING_FAVORITES = 9
        const val BINDING_RECENT = 10
        const val BINDING_SETTINGS = 11
    }

    /**
     * Serves the two file kinds. For DATA_STORE_FILE the creator is a CallbackState whose
     * produceFile supplies the file; for any other kind the creator is invoked as a function
     * returning a File.
     */
    @Suppress("UNCHECKED_CAST")
    fun produceFile(): File {
        when (kind) {
            // The absolute path is registered in the shared CallbackState.activeFiles set; a
            // second registration of the same path, such as a second store on one file, makes
            // check throw IllegalStateException before the path would be added again.
            Kinds.DATA_STORE_FILE -> {
                val file = (creator as CallbackState<*>).produceFile()
                val absolutePath = file.absolutePath
                // The check and the add run under one lock so that two threads producing the same
                // file cannot both pass the check before either adds its path.
                synchronized(CallbackState.activeFilesLock) {
                    val activeFiles = CallbackState.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            else -> {
                val file = (creator as () -> File).invoke()
                // File.extension is the text after the last dot, so "user.preferences_pb" passes
                // while "user.pb" or a name with no dot fails with IllegalStateException. This
                // path does not register the file in activeFiles.
                check(file.extension == "preferences_pb") {
                    "File extension for file: " + file +
                        " does not match required extension for Preferences file: preferences_pb"
                }
                return file
            }
        }
    }

    override fun invoke(): Any? {
        // These start values are the IDs reported when a lookup fails without updating them. In
        // the sound-info binding, a missing recycler reports R.id.rcv_sound.
        var missingId = R.id.rcv_sound
        var fallbackId = R.id.btn_gift
        when (kind) {

            // Both file kinds go through produceFile, which picks the DataStore or preferences
            // path itself by looking at kind again.
            Kinds.DATA_STORE_FILE -> return produceFile()

            Kinds.PREFERENCES_FILE -> return produceFile()

            // ViewModelProvider returns the view model already stored under this key in the
            // owner's store and calls the factory only when none exists, so repeated calls for one
            // owner yield the same SavedStateHandlesVM. The factory ignores modelClass and always
            // builds SavedStateHandlesVM.
            Kinds.SAVED_STATE_HANDLES -> {
                val owner = creator as ViewModelStoreOwner
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
                }
                return ViewModelProvider(owner, factory)
                    .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
            }

            Kinds.COMPILE_STATEMENT -> {
                val statement = creator as SharedStatement
                val query = statement.query()
                val database = statement.database as RoomDatabase
                // Both asserts throw rather than return, so when either fails the writable
                // database is not opened and no statement is compiled.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                // Getting writableDatabase may open or create the database; the compiled statement
                // is returned to the caller without being kept here.
                return database.openHelper.writableDatabase.compileStatement(query)
            }

            Kinds.OPEN_HELPER -> {
                val config = creator as HelperConfig
                val name = config.name
                val callback = config.callback
                val context = config.context
                val helper: SQLiteOpenHelper
                // A null name gives SQLiteOpenHelper an in-memory database, so the no-backup
                // directory is used only when a name exists and the config asks for it; then a
                // name like "app.db" becomes the absolute path of app.db inside noBackupFilesDir.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    // Both branches build a fresh RefHolder the same way, so each helper gets its
                    // own holder.
                    val refHolder = RefHolder(null, 11)
                    helper = DatabaseOpenHelper(context, absolutePath, refHolder, callback)
                } else {
                    val refHolder = RefHolder(null, 11)
                    helper = DatabaseOpenHelper(context, name, refHolder, callback)
                }
                // The helper has not opened a connection yet, so the write-ahead setting is in
                // place before the database is first opened.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            /* ---- ViewBinding inflate() producers ---- */

            Kinds.BINDING_HOME -> {
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // view detached, which the binding then holds as its root.
                val view = (creator as HomeActivity).layoutInflater.inflate(R.layout.activity_main, null, false)
                // homeMissingId is moved to the next ID before each lookup, so after a failure it
                // holds the ID whose lookup returned null; if btn_home is missing, for example,
                // the message names btn_home even though btn_explore and btn_favorite were found.
                var homeMissingId = R.id.btn_explore
                val btnGun = ViewLookup.findChild(R.id.btn_explore, view) as ImageView?
                if (btnGun != null) {
                    homeMissingId = R.id.btn_favorite
                    val btnAirHorn = ViewLookup.findChild(R.id.btn_favorite, view) as ImageView?
                    if (btnAirHorn != null) {
                        homeMissingId = R.id.btn_home
                        val btnHome = ViewLookup.findChild(R.id.btn_home, view) as ImageView?
                        if (btnHome != null) {
                            homeMissingId = R.id.btn_hot
                            val btnTaser = ViewLookup.findChild(R.id.btn_hot, view) as ImageView?
                            if (btnTaser != null) {
                                homeMissingId = R.id.btn_settings
                                val btnSettings = ViewLookup.findChild(R.id.btn_settings, view) as ImageView?
                                if (btnSettings != null) {
                                    homeMissingId = R.id.fl_banner
                                    val flBanner = ViewLookup.findChild(R.id.fl_banner, view) as FrameLayout?
                                    if (flBanner != null) {
                                        homeMissingId = R.id.line
                                        val line = ViewLookup.findChild(R.id.line, view)
                                        if (line != null) {
                                            homeMissingId = R.id.ln_bottom
                                            val lnBottom = ViewLookup.findChild(R.id.ln_bottom, view) as LinearLayout?
                                            if (lnBottom != null) {
                                                // The root is cast to ConstraintLayout before the
                                                // last lookup, so a layout with another root type
                                                // fails with ClassCastException rather than the
                                                // missing-view message.
                                                val root = view as ConstraintLayout
                                                homeMissingId = R.id.vp_container
                                                val vpContainer = ViewLookup.findChild(R.id.vp_container, view) as ViewPager2?
                                                if (vpContainer != null) {
                                                    return ActivityHomeBinding(
                                                        root, btnGun, btnAirHorn, btnHome, btnTaser, btnSettings,
                                                        flBanner, line, lnBottom, vpContainer,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the ID into
                // its full "package:id/name" form for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(homeMissingId))
            }

            Kinds.BINDING_SPLASH -> {
                val view = (creator as SplashActivity).layoutInflater.inflate(R.layout.activity_splash, null, false)
                // The splash layout has one required child, so the failure message names
                // lottie_splash directly.
                val splashAnim = ViewLookup.findChild(R.id.lottie_splash, view) as LottieAnimationView?
                if (splashAnim == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lottie_splash))
                }
                val root = view as ConstraintLayout
                return ActivitySplashBinding(root, splashAnim)
            }

            Kinds.BINDING_SOUND_INFO -> {
                val view = (creator as FavoriteSoundsFragment).layoutInflater.inflate(R.layout.fragment_about, null, false)
                // btn_gift must be present but is not passed to the binding. If it is absent,
                // fallbackId still holds R.id.btn_gift, which becomes the reported ID.
                if ((ViewLookup.findChild(R.id.btn_gift, view) as ImageView?) != null) {
                    fallbackId = R.id.ln_empty
                    val lnEmpty = ViewLookup.findChild(R.id.ln_empty, view) as LinearLayout?
                    if (lnEmpty != null) {
                        val rcvSound = ViewLookup.findChild(R.id.rcv_sound, view) as RecyclerView?
                        if (rcvSound != null) {
                            missingId = R.id.tv_content
                            val tvContent = ViewLookup.findChild(R.id.tv_content, view) as TextView?
                            if (tvContent != null) {
                                // The root is cast to LinearLayout only after every child is
                                // found, so a wrong root type fails here with ClassCastException.
                                return FragmentSoundInfoBinding(view as LinearLayout, lnEmpty, rcvSound, tvContent)
                            }
                        }
                    } else {
                        // Reached when ln_empty is missing; fallbackId was set to R.id.ln_empty
                        // just before that lookup.
                        missingId = fallbackId
                    }
                } else {
                    missingId = fallbackId
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            Kinds.BINDING_ALL_SOUNDS -> {
                val view = (creator as GunsFragment).layoutInflater.inflate(R.layout.fragment_all_sounds, null, false)
                // If btn_gift is found but the recycler is not, missingId keeps its start value
                // R.id.rcv_sound; the assignment in the else branch matters only for a missing
                // btn_gift.
                if ((ViewLookup.findChild(R.id.btn_gift, view) as ImageView?) != null) {
                    val recyclerView = ViewLookup.findChild(R.id.rcv_sound, view) as RecyclerView?
                    if (recyclerView != null) {
                        return FragmentAllSoundsBinding(view as LinearLayout, recyclerView)
                    }
                } else {
                    missingId = R.id.btn_gift
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            Kinds.BINDING_FAVORITES -> {
                val view = (creator as CategoriesFragment).layoutInflater.inflate(R.layout.fragment_favorites, null, false)
                if ((ViewLookup.findChild(R.id.btn_gift, view) as ImageView?) != null) {
                    // fallbackId switches to the recycler's ID only after btn_gift is found, so
                    // the message names btn_gift when that is absent and rcv_sound_category when
                    // the recycler is.
                    fallbackId = R.id.rcv_sound_category
                    val recyclerView = ViewLookup.findChild(R.id.rcv_sound_category, view) as RecyclerView?
                    if (recyclerView != null) {
                        return FragmentFavoritesBinding(view as LinearLayout, recyclerView)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(fallbackId))
            }

            Kinds.BINDING_RECENT -> {
                val view = (creator as HotSoundsFragment).layoutInflater.inflate(R.layout.fragment_recent, null, false)
                if ((ViewLookup.findChild(R.id.btn_gift, view) as ImageView?) != null) {
                    // Same order as the favorites binding: a missing btn_gift reports btn_gift, a
                    // missing recycler reports R.id.rcv.
                    fallbackId = R.id.rcv
                    val recyclerView = ViewLookup.findChild(R.id.rcv, view) as RecyclerView?
                    if (recyclerView != null) {
                        return FragmentRecentBinding(view as LinearLayout, recyclerView)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(fallbackId))
            }

            Kinds.BINDING_SETTINGS -> {
                val view = (creator as SettingsFragment).layoutInflater.inflate(R.layout.fragment_settings, null, false)
                // btn_feedback is checked before btn_gift, and its absence sets fallbackId in the
                // else branch; each later lookup sets fallbackId to its own ID first, so a missing
                // switch_vibration, for instance, is the one reported, while a missing btn_gift
                // leaves the start value R.id.btn_gift.
                val feedbackButton = ViewLookup.findChild(R.id.btn_feedback, view) as LinearLayout?
                if (feedbackButton != null) {
                    if ((ViewLookup.findChild(R.id.btn_gift, view) as ImageView?) != null) {
                        fallbackId = R.id.btn_rate
                        val rateButton = ViewLookup.findChild(R.id.btn_rate, view) as LinearLayout?
                        if (rateButton != null) {
                            fallbackId = R.id.btn_share
                            val shareButton = ViewLookup.findChild(R.id.btn_share, view) as LinearLayout?
                            if (shareButton != null) {
                                fallbackId = R.id.fl_native
                                val flNative = ViewLookup.findChild(R.id.fl_native, view) as FrameLayout?
                                if (flNative != null) {
                                    fallbackId = R.id.switch_vibration
                                    val vibrationSwitch = ViewLookup.findChild(R.id.switch_vibration, view) as Switch?
                                    if (vibrationSwitch != null) {
                                        return FragmentSettingsBinding(
                                            view as LinearLayout, feedbackButton, rateButton, shareButton, flNative, vibrationSwitch,
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    fallbackId = R.id.btn_feedback
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(fallbackId))
            }

            else -> {
                // Every kind without its own branch casts creator to WidgetView and posts a
                // WidgetTask built with 3; View.post queues it to run later rather than now, and
                // the producer returns Unit instead of an object.
                val widget = creator as WidgetView
                widget.post(WidgetTask(widget, 3))
                return Unit
            }
        }
    }
}
