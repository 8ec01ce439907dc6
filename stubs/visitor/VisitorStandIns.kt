// Stands in for a library-internal int visitor (a joiner visiting the values of an int sequence).
package visitor

interface IntSource

interface IntVisitor {
    fun visit(p: IntSource, target: Int)
}
