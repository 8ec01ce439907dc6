/*
 * Room database implementation for the sound_favorite table. It follows the same pattern as the
 * audio record database: an invalidation tracker for one table, an open helper that checks fixed
 * hash strings, and no auto-migrations. Its DAO is built in a different way. It is created empty,
 * then given the database, an insert adapter, a delete adapter and a shared statement, all bound
 * to this database, before it is published for reuse.
 */
package com.renrilin.horn.prank.funny.sound.database

import adapter.InsertAdapter
import adapter.SharedStatement
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.DeleteAdapter
import app.recording.SoundFavoriteDao
import schema.DatabaseDelegate
import storage.SoundFavoriteDaoImpl

class SoundFavoriteDatabase_Impl : SoundFavoriteDatabase() {
    @Volatile
    private var _soundFavoriteDao: SoundFavoriteDaoImpl? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // Change notifications cover only the sound_favorite table, with no shadow tables or
        // views.
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "sound_favorite",
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Uses the same open helper setup as the audio database, but with its own delegate
        // arguments and hash strings.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                context = config.context,
                name = config.name,
                callback =
                    RoomOpenHelper(
                        config,
                        DatabaseDelegate(this, 1, 2),
                        "8f52f28d9eb888ae3cb4f14d9f06b85b",
                        "edb943a18b44dfa6d6549ac1ab7cb019",
                    ),
                useNoBackupDirectory = false,
            ),
        )
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _map: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // The DAO interface is listed with no required type converters.
        _map.put(SoundFavoriteDao::class.java, emptyList())
        return _map
    }

    /**
     * Double-checked locking around the volatile field, so even concurrent first callers get one
     * shared DAO.
     */
    override fun soundFavoriteDao(): SoundFavoriteDao {
        if (_soundFavoriteDao != null) {
            return _soundFavoriteDao!!;
        } else {
            synchronized(this) {
                if (_soundFavoriteDao == null) {
                    // Every dependency is set before the DAO is stored in the volatile field, so a
                    // caller on the fast path never sees a DAO without its adapters.
                    val daoImpl = SoundFavoriteDaoImpl()
                    daoImpl.database = this
                    daoImpl.insertAdapter = InsertAdapter(daoImpl, this, 8)
                    daoImpl.deleteAdapter = DeleteAdapter(daoImpl, this, 2)
                    daoImpl.sharedStatement = SharedStatement(daoImpl, this, 1)
                    // This is the publishing step and must stay after all the setters above.
                    _soundFavoriteDao = daoImpl
                }
                return _soundFavoriteDao!!
            }
        }
    }
}
