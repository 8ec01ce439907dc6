// Stands in for a library-internal cached entry.
package cache

class CachedEntry
