// Stands in for a library-internal registry of cached entries.
package registry

class EntryRegistry {
    @JvmField val entries = HashMap<Any?, Any?>()
}
