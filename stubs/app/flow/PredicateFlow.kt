// Stands in for the filtering flow (dropWhile) that AndroidX DataStore puts over its state flow.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PredicateFlow(val upstream: Any?, predicate: Any?, val kind: Int) : Flow<Any?> {
    /**
     * Never emits, unlike dropWhile.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {}
}
