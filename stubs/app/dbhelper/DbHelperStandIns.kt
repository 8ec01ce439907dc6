// Stands in for androidx.sqlite's framework open helper internals (its configuration and SQLiteOpenHelper subclass).
package app.dbhelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.holder.RefHolder

class HelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val writeAheadLoggingEnabled: Boolean,
)

/**
 * Always version 1, hooks empty; androidx.sqlite uses the callback's version and hooks.
 */
class DatabaseOpenHelper(context: Context, name: String?, refHolder: RefHolder, val callback: Any?) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
