/*
 * Holds selection state for the whole process in a singleton, so one screen reads what another set
 * without passing it through intents. The fields start at -1 or false and change only when code
 * assigns them. The object also reads each sound's new flag from shared preferences, where a
 * missing key counts as new, and switches a view's selected state.
 */
package state

import android.content.Context
import android.view.View
import enums.SoundType

/**
 * The selection shared by the screens: the category and the sound in it that a click picked, and
 * the flags that tell one screen what another did. -1 means nothing picked yet.
 */
object ItemStateUtils {
    var categoryIndex = -1
    var itemIndex = -1

    // Set when the player sends the user to a category list; back on that list returns to the
    // player until the player's own back clears it.
    var openPlayer = false
    var recordClosed = false
    var recordsUpdated = false

    /** A sound is marked new until it is first opened, which stores "STATE_NEW<key>_<index>". */
    fun isTop(context: Context, type: SoundType, index: Int): Boolean =
        context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
            .getBoolean("STATE_NEW" + type.key + "_" + index, true)

    /** Shows the sound image in its playing state (selected) or its idle state. */
    fun setPlayingState(view: View, playing: Boolean) {
        view.isSelected = playing
    }
}
