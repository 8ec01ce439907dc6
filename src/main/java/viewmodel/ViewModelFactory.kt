/*
 * Starts the favourites query once, at construction, and each instance keeps its own LiveData,
 * which Room fills only while that LiveData has active observers.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import app.recording.SoundFavorite
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase

/**
 * The favourite sounds' source: the favourites as live data from SoundFavoriteDatabase.
 */
class ViewModelFactory(context: Context) {
    val liveData: LiveData<List<SoundFavorite>> =
        SoundFavoriteDatabase.getInstance(context).soundFavoriteDao().getAll()
}
