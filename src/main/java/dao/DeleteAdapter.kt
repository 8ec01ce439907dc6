/*
 * Binds a SoundFavorite to Room's delete-by-id statement for the favourite table.
 */
package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.recording.SoundFavorite

/**
 * Room's generated deletion adapter of a DAO; kind 2 deletes a favourite sound by its id.
 */
class DeleteAdapter(val dao: Any, database: RoomDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<SoundFavorite>(database) {

    override fun createQuery(): String = "DELETE FROM `sound_favorite` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: SoundFavorite) {
        // Index 1 fills the single ? of createQuery. Only id is bound, so category and index have
        // no effect on which row is deleted.
        statement.bindLong(1, entity.id.toLong())
    }
}
