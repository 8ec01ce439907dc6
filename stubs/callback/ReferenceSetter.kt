// Stands in for a library task that sets a held reference.
package callback

import java.util.concurrent.atomic.AtomicReference

class ReferenceSetter(reference: AtomicReference<*>?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
