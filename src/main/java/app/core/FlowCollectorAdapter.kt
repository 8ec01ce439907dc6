/*
 * Handles flow emissions in one of three ways chosen by caseIndex. Case 0 unwraps a DataStoreState
 * and either forwards its value to the target collector or throws the exception it stores. Case 1
 * writes the value into a CachedValueStore, and any other index captures a single element into a
 * Ref.
 */
package app.core

import app.cache.CachedValueStore
import app.cache.StoredValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    val target: Any,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                // Forwards loaded data downstream and rethrows stored failures
                val data = when (val state = value as DataStoreState<Any?>) {
                    is WriteState -> throw state.exception
                    is FinalState -> throw state.exception
                    is ValueState -> state.value
                    is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                // Only a ValueState gets here, because the other states throw or fail in the when
                // above.
                collector.emit(data)
            }
            1 -> {
                (target as CachedValueStore).current.set(value as StoredValue)
            }
            else -> {
                val ref = target as Ref.ObjectRef<Any?>
                // Assignment is accepted only while ref.element is still the same object as
                // A6.c_2.b. Once the first emission stores its value, a second emission throws,
                // unless the emitted value was that same object.
                if (ref.element !== A6.c_2.b) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                ref.element = value
            }
        }
    }
}
