// Stands in for Room's internal auto-closer of its database connection (AutoCloser) and the invalidation tracker it resets.
package storage

import java.io.Closeable

class ConnectionCloser {
    @JvmField val lock = Any()
    @JvmField var active = false
    @JvmField val tracker = Tracker()
    @JvmField var connection: Closeable? = null

    class Tracker {
        @JvmField val flags = BooleanArray(0)
        @JvmField var dirty = false
    }
}
