/*
 * Room database holding the audio_record table. audioRecordDao returns its access object, and
 * instance is @Volatile so a value written on one thread is seen by all threads.
 */
package com.renrilin.horn.prank.funny.sound.database

import androidx.room.RoomDatabase
import dao.AudioRecordDao

/**
 * Room database of the saved recordings; Room builds AudioRecordDatabase_Impl for it.
 */
abstract class AudioRecordDatabase : RoomDatabase() {
    abstract fun audioRecordDao(): AudioRecordDao

    // Empties the table of saved recordings.
    override fun clearAllTables() {
        // The delete runs inside runInTransaction, so it is applied as one transaction.
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `audio_record`") }
    }

    companion object {
        @Volatile
        var instance: AudioRecordDatabase? = null
    }
}
