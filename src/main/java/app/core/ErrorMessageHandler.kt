/*
 * Fails the deferred of a DataStoreUpdate with the given exception, or with a
 * CancellationException when none is given; it ignores every other message type.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

object ErrorMessageHandler : Lambda<Unit>(2), Function2<DataStoreMessage<*>, Throwable?, Unit> {
    override fun invoke(msg: DataStoreMessage<*>, exception: Throwable?) {
        if (msg is DataStoreUpdate<*>) {
            msg.deferred.completeExceptionally(exception ?: CancellationException(
                "DataStore scope was cancelled before updateData could complete"))
        }
    }
}
