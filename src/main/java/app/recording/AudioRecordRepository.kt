/*
 * Opens the shared Room database, building it and storing it in AudioRecordDatabase.instance only
 * when none is stored yet. It then exposes the dao together with a LiveData of every row in
 * audio_record.
 */
package app.recording

import android.content.Context
import model.SoundDetail

import com.renrilin.horn.prank.funny.sound.database.AudioRecordDatabase

import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dao.AudioRecordDao

class AudioRecordRepository(context: Context) {
    val dao: AudioRecordDao
    val audioRecords: LiveData<List<SoundDetail>>

    init {
        var database = AudioRecordDatabase.instance
        if (database == null) {
            // The build runs under a lock on AudioRecordDatabase, and storing the result lets
            // later repositories reuse the same database.
            database = synchronized(AudioRecordDatabase) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AudioRecordDatabase::class.java,
                    "audio_record_database"
                ).build()
                AudioRecordDatabase.instance = instance
                instance
            }
        }
        dao = database.audioRecordDao()
        // The bind-argument count is 0 because the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM audio_record", 0)
        // Observable query result, refreshed when the audio_record table changes
        audioRecords = (dao.db as RoomDatabase).invalidationTracker.createLiveData(arrayOf("audio_record"), QueryCallable(1, dao, query))
    }
}
