// Stands in for firebase-common's FirebaseCommonRegistrar (not served); only the obfuscated installer-name sanitizer the merged provider calls.
package com.google.firebase

open class FirebaseCommonRegistrar {
    companion object {
        @JvmStatic fun a(value: String?): String = ""
    }
}
