package app.recording

import android.content.Context

import com.renrilin.horn.prank.funny.sound.database.AudioRecordDatabase

import r0.D_2
import r0.F_2
import r0.w_2
import r0.z_2

class AudioRecordRepository(context: Context) {
    val dao: AudioRecordDao
    val audioRecords: F_2<*>

    init {
        // Builds on the application context so the shared database never holds a shorter-lived
        // caller context.
        var database = AudioRecordDatabase.instance
        if (database == null) {
            database = synchronized(AudioRecordDatabase) {
                val instance = w_2.a(
                    context.applicationContext,
                    AudioRecordDatabase::class.java,
                    "audio_record_database"
                ).b()
                // Stored on the companion so later repositories reuse this instance.
                AudioRecordDatabase.instance = instance
                instance
            }
        }
        dao = database.audioRecordDao()
        val query = D_2.e(0, "SELECT * FROM audio_record")
        // Observable query result, refreshed when the audio_record table changes
        audioRecords = (dao.db as z_2).e.b(arrayOf("audio_record"), QueryCallable(1, dao, query))
    }
}
