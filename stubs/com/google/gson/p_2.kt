// Stands in for Gson's JsonIOException under its obfuscated build name (gson is not served).
package com.google.gson

open class p_2(message: String?) : RuntimeException(message)
