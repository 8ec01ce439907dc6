/*
 * A Callable that maps each cursor row, by column name, into a SoundDetail. kind is not read here.
 */
package app.recording

import androidx.room.RoomSQLiteQuery
import dao.AudioRecordDao
import model.SoundDetail
import java.util.concurrent.Callable

/**
 * Runs the given query on the dao's database and reads every row as a SoundDetail.
 */
class QueryCallable(val kind: Int, val dao: AudioRecordDao, val query: RoomSQLiteQuery) : Callable<List<SoundDetail>?> {
    override fun call(): List<SoundDetail>? {
        // With no cancellation signal, the query cannot be cancelled once it has started.
        val cursor = dao.db.query(query, null)
        try {
            // Presized to the row count; an empty result gives an empty list and never null.
            val records = ArrayList<SoundDetail>(cursor.count)
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so
                // the query must select id, title, imageRes, filePath and time.
                records.add(
                    SoundDetail(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("imageRes")),
                        cursor.getString(cursor.getColumnIndexOrThrow("filePath")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("time"))
                    )
                )
            }
            return records
        } finally {
            // Runs even when reading a row throws, so the cursor is always closed.
            cursor.close()
        }
    }
}
