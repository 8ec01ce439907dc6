// Stands in for a library-internal loading task whose result the merged runnables deliver.
package loading

open class LoadTask {
    @JvmField var registry: Any? = null
    @JvmField var key: Any? = null
    @JvmField var entry: Any? = null

    open fun deliverResult() {}
}
