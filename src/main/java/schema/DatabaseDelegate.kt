/*
 * Backs the Room open helper for one of two single-table databases. The kind test runs once at
 * construction and picks the table name, its CREATE statement and its expected column map, and
 * every callback then works only from those values. The open helper calls createAllTables on a new
 * file and dropAllTables when it rebuilds the schema. It calls onValidateSchema to compare the
 * stored table with the column map, and onOpen to attach the opened connection to the
 * RoomDatabase.
 */
package schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's generated open-helper delegate: creates, drops and checks the tables of one database.
 * kind 1 is AudioRecordDatabase (audio_record), kind 2 is SoundFavoriteDatabase (sound_favorite).
 */
class DatabaseDelegate(val database: RoomDatabase, version: Int, val kind: Int) : RoomOpenHelper.Delegate(version) {

    /**
     * Any kind other than 1 selects sound_favorite. The table, createSql and columns fields branch
     * on the same test, so they always describe the same table.
     */
    private val table: String = if (kind == 1) "audio_record" else "sound_favorite"

    private val createSql: String = if (kind == 1) {
        "CREATE TABLE IF NOT EXISTS `audio_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`title` TEXT NOT NULL, `imageRes` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `time` INTEGER NOT NULL)"
    } else {
        "CREATE TABLE IF NOT EXISTS `sound_favorite` (`id` INTEGER NOT NULL, `category` INTEGER NOT NULL, " +
            "`index` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    }

    /**
     * Keyed by column name and compared with the columns read from the file. The fourth argument
     * is the primary-key position: 1 for id and 0 for every other column. The AUTOINCREMENT in the
     * CREATE statement is not part of this comparison.
     */
    private val columns: Map<String, TableInfo.Column> = if (kind == 1) {
        linkedMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "title" to TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "imageRes" to TableInfo.Column("imageRes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "filePath" to TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "time" to TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
    } else {
        linkedMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "category" to TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "index" to TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
    }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(createSql)
        // room_master_table holds the identity hash that the open helper checks on later opens. IF
        // NOT EXISTS makes repeated calls harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the data table is dropped; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The generated code sets these protected members from inside the database subclass; this
        // delegate is outside it, so it reaches them by reflection.
        RoomDatabase::class.java.getDeclaredField("mDatabase").apply { isAccessible = true }.set(database, db)
        // getDeclaredField and getDeclaredMethod throw if RoomDatabase has no member with exactly
        // this name and signature, and then every open fails.
        RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase::class.java)
            .apply { isAccessible = true }.invoke(database, db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The foreign-key and index sets are empty, so the stored table passes only if it has
        // neither, as well as the same name and columns.
        val expected = TableInfo(table, columns, HashSet(), HashSet())
        val existing = TableInfo.read(db, table)
        return if (expected == existing) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            // The message names the table and the database class, then prints both TableInfo
            // dumps, which shows which column differs.
            RoomOpenHelper.ValidationResult(false, "$table(${database.javaClass.name}).\n Expected:\n$expected\n Found:\n$existing")
        }
    }
}
