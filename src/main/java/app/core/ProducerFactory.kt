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
import androidx.viewpager2.widget.ViewPager2
import app.database.Database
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
import app.provider.ModelProvider
import app.statement.SharedStatement
import app.binding.ViewLookup
import app.widget.WidgetTask
import app.widget.WidgetView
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
     * Values of kind. In invoke, any kind of 12 or more goes to the widget branch.
     */
    private object Instances {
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

    @Suppress("UNCHECKED_CAST")
    fun produceFile(): File {
        when (kind) {
            // In produceFile, any kind other than 0 takes the preferences path.
            Instances.DATA_STORE_FILE -> {
                val file = (creator as CallbackState<*>).produceFile()
                val absolutePath = file.absolutePath
                // The check and the add share one lock. A second producer for the same absolute
                // path fails the check with IllegalStateException instead of registering twice.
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
                // File.extension is the text after the last dot: "settings.preferences_pb" passes,
                // while "settings.pb" throws IllegalStateException.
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
        // the sound-info binding, a missing recycler reports 2131362639.
        var missingId = 2131362639
        var fallbackId = 2131361995
        when (kind) {

            Instances.DATA_STORE_FILE -> return produceFile()

            Instances.PREFERENCES_FILE -> return produceFile()

            Instances.SAVED_STATE_HANDLES -> {
                val owner = creator as ViewModelStoreOwner
                // The factory ignores modelClass and always builds a SavedStateHandlesVM, so it
                // only matches the class requested below.
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
                }
                return ModelProvider(owner, factory)
                    .get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
            }

            Instances.COMPILE_STATEMENT -> {
                val statement = creator as SharedStatement
                val query = statement.query()
                val database = statement.database as Database
                // Both checks run before the writable database is opened, which may create or
                // upgrade it.
                database.checkAccess()
                database.checkState()
                return database.openHelper().writableDatabase.compileStatement(query)
            }

            Instances.OPEN_HELPER -> {
                val config = creator as HelperConfig
                val name = config.name
                val callback = config.callback
                val context = config.context
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only with a non-null name. Android leaves
                // noBackupFilesDir out of automatic backups.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    val refHolder = RefHolder(null, 11)
                    helper = DatabaseOpenHelper(context, absolutePath, refHolder, callback)
                } else {
                    val refHolder = RefHolder(null, 11)
                    helper = DatabaseOpenHelper(context, name, refHolder, callback)
                }
                // Set on the helper before it is returned, so it applies when the database is
                // first opened.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            /* ---- ViewBinding inflate() producers ---- */

            Instances.BINDING_HOME -> {
                // Inflated without a parent, so the root's layout params are not resolved against
                // one.
                val view = (creator as HomeActivity).layoutInflater.inflate(2131558434, null, false)
                // Each ID is set just before its lookup, so the exception names the first missing
                // view.
                var homeMissingId = 2131361990
                val allSoundsIcon = ViewLookup.findChild(2131361990, view) as ImageView?
                if (allSoundsIcon != null) {
                    homeMissingId = 2131361993
                    val bgSound = ViewLookup.findChild(2131361993, view) as ImageView?
                    if (bgSound != null) {
                        homeMissingId = 2131361997
                        val favoritesIcon = ViewLookup.findChild(2131361997, view) as ImageView?
                        if (favoritesIcon != null) {
                            homeMissingId = 2131361998
                            val homeIcon = ViewLookup.findChild(2131361998, view) as ImageView?
                            if (homeIcon != null) {
                                homeMissingId = 2131362010
                                val logoImage = ViewLookup.findChild(2131362010, view) as ImageView?
                                if (logoImage != null) {
                                    homeMissingId = 2131362184
                                    val mainContainer = ViewLookup.findChild(2131362184, view) as FrameLayout?
                                    if (mainContainer != null) {
                                        homeMissingId = 2131362303
                                        // Only checked for null; it may be any View type.
                                        val navSplitter = ViewLookup.findChild(2131362303, view)
                                        if (navSplitter != null) {
                                            homeMissingId = 2131362310
                                            val pagerDots = ViewLookup.findChild(2131362310, view) as LinearLayout?
                                            if (pagerDots != null) {
                                                val root = view as ConstraintLayout
                                                homeMissingId = 2131362837
                                                val soundsPager = ViewLookup.findChild(2131362837, view) as ViewPager2?
                                                if (soundsPager != null) {
                                                    return ActivityHomeBinding(
                                                        root, allSoundsIcon, bgSound, favoritesIcon, homeIcon, logoImage,
                                                        mainContainer, navSplitter, pagerDots, soundsPager,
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(homeMissingId))
            }

            Instances.BINDING_SPLASH -> {
                val view = (creator as SplashActivity).layoutInflater.inflate(2131558437, null, false)
                val splashAnim = ViewLookup.findChild(2131362317, view) as LottieAnimationView?
                if (splashAnim == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362317))
                }
                val root = view as ConstraintLayout
                return ActivitySplashBinding(root, splashAnim)
            }

            Instances.BINDING_SOUND_INFO -> {
                val view = (creator as FavoriteSoundsFragment).layoutInflater.inflate(2131558501, null, false)
                // fallbackId covers a failure in the first two lookups, and missingId covers the
                // last two.
                if ((ViewLookup.findChild(2131361995, view) as ImageView?) != null) {
                    fallbackId = 2131362312
                    val emptyState = ViewLookup.findChild(2131362312, view) as LinearLayout?
                    if (emptyState != null) {
                        // A null here leaves missingId at its start value, which is this
                        // recycler's ID.
                        val rvFavorites = ViewLookup.findChild(2131362639, view) as RecyclerView?
                        if (rvFavorites != null) {
                            missingId = 2131362800
                            val tvCount = ViewLookup.findChild(2131362800, view) as TextView?
                            if (tvCount != null) {
                                return FragmentSoundInfoBinding(view as LinearLayout, emptyState, rvFavorites, tvCount)
                            }
                        }
                    } else {
                        missingId = fallbackId
                    }
                } else {
                    missingId = fallbackId
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            Instances.BINDING_ALL_SOUNDS -> {
                val view = (creator as GunsFragment).layoutInflater.inflate(2131558502, null, false)
                if ((ViewLookup.findChild(2131361995, view) as ImageView?) != null) {
                    val rvFavorites = ViewLookup.findChild(2131362639, view) as RecyclerView?
                    if (rvFavorites != null) {
                        return FragmentAllSoundsBinding(view as LinearLayout, rvFavorites)
                    }
                } else {
                    // A missing recycler keeps missingId's start value, which is this recycler's
                    // ID.
                    missingId = 2131361995
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            Instances.BINDING_FAVORITES -> {
                val view = (creator as CategoriesFragment).layoutInflater.inflate(2131558503, null, false)
                // If this lookup fails, fallbackId still holds its start value, which is the ID
                // just checked.
                if ((ViewLookup.findChild(2131361995, view) as ImageView?) != null) {
                    fallbackId = 2131362640
                    val rvFavorites = ViewLookup.findChild(2131362640, view) as RecyclerView?
                    if (rvFavorites != null) {
                        return FragmentFavoritesBinding(view as LinearLayout, rvFavorites)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(fallbackId))
            }

            Instances.BINDING_RECENT -> {
                val view = (creator as HotSoundsFragment).layoutInflater.inflate(2131558504, null, false)
                if ((ViewLookup.findChild(2131361995, view) as ImageView?) != null) {
                    fallbackId = 2131362638
                    val rvRecentSounds = ViewLookup.findChild(2131362638, view) as RecyclerView?
                    if (rvRecentSounds != null) {
                        return FragmentRecentBinding(view as LinearLayout, rvRecentSounds)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(fallbackId))
            }

            Instances.BINDING_SETTINGS -> {
                val view = (creator as SettingsFragment).layoutInflater.inflate(2131558505, null, false)
                // fallbackId is set before each later lookup. The first lookup has no earlier
                // assignment, so its else branch sets it.
                val btnLanguage = ViewLookup.findChild(2131361994, view) as LinearLayout?
                if (btnLanguage != null) {
                    if ((ViewLookup.findChild(2131361995, view) as ImageView?) != null) {
                        fallbackId = 2131362003
                        val btnPrivacy = ViewLookup.findChild(2131362003, view) as LinearLayout?
                        if (btnPrivacy != null) {
                            fallbackId = 2131362011
                            val btnRateUs = ViewLookup.findChild(2131362011, view) as LinearLayout?
                            if (btnRateUs != null) {
                                fallbackId = 2131362185
                                val settingSoundOn = ViewLookup.findChild(2131362185, view) as FrameLayout?
                                if (settingSoundOn != null) {
                                    fallbackId = 2131362737
                                    val soundSwitch = ViewLookup.findChild(2131362737, view) as Switch?
                                    if (soundSwitch != null) {
                                        return FragmentSettingsBinding(
                                            view as LinearLayout, btnLanguage, btnPrivacy, btnRateUs, settingSoundOn, soundSwitch,
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    fallbackId = 2131361994
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(fallbackId))
            }

            else -> {
                val widget = creator as WidgetView
                // View.post queues the task on the widget's UI thread to run after the current
                // message, not immediately.
                widget.post(WidgetTask(widget, 3))
                return Unit
            }
        }
    }
}
