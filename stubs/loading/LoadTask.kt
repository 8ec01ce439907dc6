// Stands in for a library-internal loading task whose result the merged runnables deliver.
package loading

open class LoadTask {
    open fun deliverResult() {}
}
