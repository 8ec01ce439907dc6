package app.core

/**
 * Reloads only when nothing is loaded or the failed write the reader saw is still current.
 */
internal class DataReadContinuation(
    private val dataStore: PrefsHolder<Any?>
) : suspend (DataStoreMessage<Any?>) -> Unit {

    override suspend fun invoke(msg: DataStoreMessage<Any?>) {
        if (msg is DataStoreRead) {

            when (val state = dataStore.state.value) {
                is ValueState -> {
                    // Data is already available; nothing to load.
                }

                is WriteState -> {
                    // Reload only if the state is still the one the reader saw.
                    if (state === msg.lastState) {
                        dataStore.reloadData()
                    }
                }

                UninitializedState -> {
                    dataStore.reloadData()
                }

                is FinalState -> {
                    // A final state rejects every read with IllegalStateException.
                    error("Can't read in final state.")
                }
            }
        } else if (msg is DataStoreUpdate) {
            // Updates skip the state check and go straight to handleUpdate.
            dataStore.handleUpdate(msg)
        }
    }
}
