/*
 * Owns the favourite-sound table and the single database of the process. Callers get the database
 * through getInstance and its DAO through soundFavoriteDao.
 */
package com.renrilin.horn.prank.funny.sound.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.recording.SoundFavoriteDao

/**
 * Room database of the favourite sounds (table sound_favorite); Room's generated
 * SoundFavoriteDatabase_Impl implements it.
 */
abstract class SoundFavoriteDatabase : RoomDatabase() {
    abstract fun soundFavoriteDao(): SoundFavoriteDao

    override fun clearAllTables() {
        // Room throws here when called on the main thread, because the delete below runs
        // synchronously.
        assertNotMainThread()
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `sound_favorite`") }
    }

    companion object {
        @Volatile
        var instance: SoundFavoriteDatabase? = null

        /** The one database of the process, built on the application context on first use. */
        fun getInstance(context: Context): SoundFavoriteDatabase =
            instance ?: synchronized(this) {
                // Checks for null again inside synchronized, so two threads that both saw null
                // cannot build two databases. The application context keeps the database from
                // holding on to an activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    SoundFavoriteDatabase::class.java,
                    "sound_favorite_database"
                ).build().also { instance = it }
            }
    }
}
