@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Flow shared by several sources; [kind] 0 forwards an upstream flow, 1 emits [source] once,
 * any other value runs [source] as a collector block.
 */
class ContextualFlow(val source: Any?, val kind: Int) : Flow<Any?> {

    /**
     * Block flows get kind 2, which collect handles in its else branch.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    /**
     * source is cast by kind at collect time, so a mismatched source fails with ClassCastException
     * there, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(FlowCollectorAdapter(collector, 0))
            1 -> collector.emit(source)
            else -> {
                // SafeCollector checks that the block emits only from the collecting coroutine's
                // context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws, so the collector's intercepted continuation
                    // is always released.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
