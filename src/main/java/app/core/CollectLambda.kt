package app.core

import app.flow.PredicateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CollectLambda(val store: CallbackState<*>) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // One snapshot decides whether to request a read and also seeds the filter.
        val state = store.stateFlow.current() as StoreState
        // Ask for a read unless the current state already is a loaded one.
        if (state !is SoundInfoState) {
            store.actor.offer(ReadRequest(state))
        }
        val upstream = PredicateFlow(store.stateFlow, StateFilter(state, null), 0)
        // Kind 0 forwards every value the filtered flow emits.
        collector.emitAll(ContextualFlow(upstream, 0))
    }
}
