package app.di

import app.dispatch.ComponentContainer
import common.TaskDispatcher
import components.QualifiedType
import components.ServiceProvider
import executors.ExecutorDispatchers
import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier

/**
 * Creates a dispatcher backed by one of the qualified executors held in the component container.
 */
class ExecutorProvider(val kind: Int) : ServiceProvider<TaskDispatcher> {

    /**
     * The four shared instances cover kinds 0 to 3; the kind alone picks the qualifier used in
     * create.
     */
    companion object {
        /** Instance backed by the executor qualified with [BackgroundQualifier]. */
        @JvmField
        val ioExecutorProvider = ExecutorProvider(0)

        /** Instance backed by the executor qualified with [UiQualifier]. */
        @JvmField
        val defaultExecutorProvider = ExecutorProvider(1)

        /** Instance backed by the executor qualified with [BlockingQualifier]. */
        @JvmField
        val blockingExecutorProvider = ExecutorProvider(2)

        /** Instance backed by the executor qualified with [LightweightQualifier]. */
        @JvmField
        val lightweightExecutorProvider = ExecutorProvider(3)
    }

    /**
     * Looks up the executor on every call. Any kind other than 0, 1 or 2 falls through to the
     * LightweightQualifier executor, so negative or larger kinds act like kind 3.
     */
    override fun create(container: ComponentContainer): TaskDispatcher =
        when (kind) {
            0 ->
                ExecutorDispatchers.fromExecutor(
                    // We use the QualifiedType to ask the container for a specific,
                    // qualified instance of the Executor type.
                    container.get<Executor>(
                        QualifiedType(
                            BackgroundQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            // Kind 1 is the one used by defaultExecutorProvider and resolves the UiQualifier
            // executor.
            1 ->
                ExecutorDispatchers.fromExecutor(
                    container.get<Executor>(
                        QualifiedType(
                            UiQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            2 ->
                ExecutorDispatchers.fromExecutor(
                    container.get<Executor>(
                        QualifiedType(
                            BlockingQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            else ->
                ExecutorDispatchers.fromExecutor(
                    container.get<Executor>(
                        QualifiedType(
                            LightweightQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
        }
}
