// Stands in for the internals of AndroidX DataStore (SingleProcessDataStore, its states and messages) that the merged classes name.
package app.core

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

class CallbackState<T> {
    val state = MutableStateFlow<Any?>(UninitializedState)
    val stateFlow = StateCell()
    val actor = SimpleActor()
    val file: File get() = produceFile()

    /**
     * Always throws here, so reading file fails; SingleProcessDataStore gets its file from the
     * producer passed to it.
     */
    fun produceFile(): File = throw UnsupportedOperationException()
    fun reloadData() {}
    fun handleUpdate(msg: DataStoreUpdate<*>) {}

    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}

typealias PrefsHolder<T> = CallbackState<T>

class StateCell {
    fun current(): Any? = null
}

class SimpleActor {
    fun offer(msg: Any?) {}
}

sealed class DataStoreState<out T>
object UninitializedState : DataStoreState<Nothing>()
class ValueState(val value: Any?) : DataStoreState<Any?>()
class WriteState(val exception: Throwable) : DataStoreState<Nothing>()
class FinalState(val exception: Throwable) : DataStoreState<Nothing>()

typealias StoreState = DataStoreState<Any?>
typealias SoundInfoState = ValueState

sealed class DataStoreMessage<T>
class DataStoreRead<T>(val lastState: DataStoreState<T>?) : DataStoreMessage<T>()
class DataStoreUpdate<T>(val deferred: CompletableDeferred<T>) : DataStoreMessage<T>()

typealias ReadRequest = DataStoreRead<Any?>

class StateFilter(val state: Any?, continuation: Any?)

interface DataProducer {
    fun produce(requestData: DataRequest): Any?
}

class DataRequest
