// Stands in for Room's SharedSQLiteStatement internals (its query and owning database).
package app.statement

abstract class SharedStatement(@JvmField val database: Any?) {
    abstract fun query(): String
}
