/*
 * Holds one DELETE that empties sound_favorite; SharedSQLiteStatement compiles it once and reuses
 * it for later acquire and release calls.
 */
package adapter

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Room's generated reusable statement of a DAO; kind 1 clears the favourite sounds.
 */
class SharedStatement(val dao: Any, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM sound_favorite"
}
