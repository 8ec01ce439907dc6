/*
 * Binds SoundFavorite rows into Room's insert statement for the sound_favorite table: Room
 * compiles the SQL from createQuery, then calls bind once for each entity it inserts.
 */
package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.recording.SoundFavorite

/**
 * Room's generated insertion adapter of a DAO; kind 8 writes a favourite sound, replacing the row
 * with the same id.
 */
class InsertAdapter(val dao: Any, database: RoomDatabase, val kind: Int) :
    EntityInsertionAdapter<SoundFavorite>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `sound_favorite` (`id`,`category`,`index`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SoundFavorite) {
        // Indices 1 to 3 follow the placeholder order in createQuery (id, category, index); each
        // Int field widens to Long because SQLite integers bind through bindLong.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.category.toLong())
        statement.bindLong(3, entity.index.toLong())
    }
}
