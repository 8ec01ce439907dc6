/*
 * Writes recordings into the audio_record table by building ContentValues by hand and inserting
 * them on the database's writable connection.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import model.SoundDetail

/**
 * Data access for the audio_record table of the given database.
 */
class AudioRecordDao(val db: RoomDatabase, val kind: Int) {

    /**
     * Adds one recording; the id is generated. Runs in a transaction so observers of the table
     * are refreshed.
     */
    fun insert(detail: SoundDetail) {
        val values = ContentValues()
        values.put("title", detail.title)
        values.put("imageRes", detail.imageRes)
        values.put("filePath", detail.filePath)
        values.put("time", detail.time)
        db.runInTransaction {
            // id is left out of the values, so SQLite assigns the next one. With CONFLICT_REPLACE,
            // a row that clashes with an existing key replaces that row instead of failing.
            db.openHelper.writableDatabase.insert("audio_record", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }
}
