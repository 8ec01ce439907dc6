// Stands in for a library-internal persisted entry.
package persist

class PersistedEntry
