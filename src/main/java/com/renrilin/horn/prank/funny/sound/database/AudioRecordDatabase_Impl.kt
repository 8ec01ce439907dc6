/*
 * Room database implementation for the audio_record table. It builds the invalidation tracker and
 * open helper, reports that there are no auto-migrations or migration specs, and hands out one
 * shared AudioRecordDao. The open helper gives RoomOpenHelper a DatabaseDelegate and two fixed
 * hash strings, which Room checks against the stored schema when it opens the database.
 */
package com.renrilin.horn.prank.funny.sound.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.AudioRecordDao
import schema.DatabaseDelegate

class AudioRecordDatabase_Impl : AudioRecordDatabase() {
    @Volatile
    private var _audioRecordDao: AudioRecordDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // Only the audio_record table is tracked for change notifications; the two empty maps mean
        // there are no shadow tables and no views.
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "audio_record",
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The file name comes from the config, and a null name gives an in-memory database, as
        // with any SupportSQLiteOpenHelper.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                context = config.context,
                name = config.name,
                callback =
                    RoomOpenHelper(
                        config,
                        DatabaseDelegate(this, 1, 1),
                        "bccc9d228d54eeba1ae6abac9091f105",
                        "b04fba3316c0b27bb820207984944b9c",
                    ),
                useNoBackupDirectory = false,
            ),
        )
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // The empty list means Room runs no automatic migrations when the schema version changes.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _map: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // The DAO is registered with an empty list, so it needs no type converters.
        _map.put(AudioRecordDao::class.java, emptyList())
        return _map
    }

    /**
     * Double-checked locking. The volatile field gives a lock-free fast path, and the second null
     * check inside the lock makes sure concurrent first calls create only one DAO.
     */
    override fun audioRecordDao(): AudioRecordDao {
        if (_audioRecordDao != null) {
            return _audioRecordDao!!
        } else {
            synchronized(this) {
                if (_audioRecordDao == null) {
                    _audioRecordDao = AudioRecordDao(this, 0)
                }
                return _audioRecordDao!!
            }
        }
    }
}
