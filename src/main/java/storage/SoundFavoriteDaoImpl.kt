/*
 * Runs the favourites DAO against the RoomDatabase stored in its lateinit fields. Those fields
 * must be assigned before any call, or reading them throws UninitializedPropertyAccessException.
 * Writes go through the insert and delete adapters inside a transaction. Reads map cursor columns
 * by name. getAll returns LiveData that Room recomputes whenever sound_favorite changes, while
 * isFavoriteSoundById queries once, on the calling thread.
 */
package storage

import adapter.InsertAdapter
import adapter.SharedStatement
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.recording.SoundFavorite
import app.recording.SoundFavoriteDao
import dao.DeleteAdapter

/**
 * Room's generated implementation of SoundFavoriteDao; SoundFavoriteDatabase_Impl sets its fields.
 */
class SoundFavoriteDaoImpl : SoundFavoriteDao {
    lateinit var database: RoomDatabase
    lateinit var insertAdapter: InsertAdapter
    lateinit var deleteAdapter: DeleteAdapter
    lateinit var sharedStatement: SharedStatement

    override fun insert(entry: SoundFavorite) {
        // endTransaction runs in finally and commits only if setTransactionSuccessful was reached,
        // so an adapter that throws leaves nothing written.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(entry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun delete(entry: SoundFavorite) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            deleteAdapter.handle(entry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAll(): LiveData<List<SoundFavorite>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sound_favorite", 0)
        // The query is built once and rerun on each invalidation of sound_favorite. The false
        // argument means each recompute is a plain read outside a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("sound_favorite"), false) {
            val cursor = database.query(query, null)
            try {
                val entries = ArrayList<SoundFavorite>(cursor.count)
                while (cursor.moveToNext()) {
                    entries.add(
                        SoundFavorite(
                            cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("category")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("index")),
                        )
                    )
                }
                entries
            } finally {
                cursor.close()
            }
        }
    }

    override fun isFavoriteSoundById(id: Int): List<Boolean> {
        // EXISTS always returns exactly one row holding 0 or 1. The list therefore has a single
        // element, true when the id is stored.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM sound_favorite WHERE id = ?)", 1)
        query.bindLong(1, id.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        try {
            val result = ArrayList<Boolean>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0) != 0)
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
