/*
 * Changes the StringBuilder that is passed in: afterwards it holds the prefix, the title and the
 * suffix, so reusing it stacks names.
 */
package tracking

import android.content.Context
import android.widget.TextView
import app.ads.Analytics

/** Logs a player event named prefix + the shown sound name + category suffix. */
object FavoriteToggle {
    fun toggleFavorite(title: TextView, prefix: StringBuilder, suffix: String, context: Context) {
        prefix.append(title.text)
        prefix.append(suffix)
        Analytics.logEvent(context, prefix.toString())
    }
}
