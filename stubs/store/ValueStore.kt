// Stands in for Google Play services measurement's stored string preference.
package store

class ValueStore {
    fun get(): String? = null
    fun set(value: String?) {}
}
