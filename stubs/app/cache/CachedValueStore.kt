// Stands in for the cached-value holder of AndroidX DataStore that the merged flow collector writes.
package app.cache

import java.util.concurrent.atomic.AtomicReference

class StoredValue

class CachedValueStore {
    val current = AtomicReference<StoredValue>()
}
