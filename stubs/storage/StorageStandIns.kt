// Stands in for library-internal storage types (a file channel source and a storage key).
package storage

import java.io.FileNotFoundException
import java.nio.channels.FileChannel

interface ChannelSource {
    @Throws(FileNotFoundException::class)
    fun openChannel(): FileChannel
}

class StorageKey(@JvmField val name: String?)
