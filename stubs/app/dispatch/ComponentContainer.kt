// Stands in for Firebase's ComponentContainer (com.google.firebase.components), named here in the merged dispatcher's package.
package app.dispatch

import components.QualifiedType

interface ComponentContainer {
    fun <T> get(type: Class<T>): T
    fun <T> get(type: QualifiedType<T>): T
}
