// Stands in for a library host record with its change listener.
package host

class HostRecord {
    @JvmField var listener: Listener? = null

    interface Listener { fun onHostChanged(record: HostRecord?) }
}
