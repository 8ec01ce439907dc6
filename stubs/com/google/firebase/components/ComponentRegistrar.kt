// Stands in for Firebase's ComponentRegistrar interface (firebase-components is not served).
package com.google.firebase.components

interface ComponentRegistrar {
    fun getComponents(): List<*>
}
