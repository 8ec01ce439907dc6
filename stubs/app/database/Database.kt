// Stands in for Room's RoomDatabase internals that the merged statement producer calls.
package app.database

import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class Database {
    fun checkAccess() {}
    fun checkState() {}
    abstract fun openHelper(): SupportSQLiteOpenHelper
}
