// Stands in for protobuf-lite enum lookup types (Internal.EnumLiteMap and a generated response code enum).
package proto

interface NumberLookup {
    fun findByNumber(number: Any?): ResponseCode
}

enum class ResponseCode {
    UNRECOGNIZED;

    companion object {
        /**
         * Always null here; generated protobuf enums return the constant for a known number.
         */
        @JvmStatic fun forNumber(number: Int): ResponseCode? = null
    }
}
