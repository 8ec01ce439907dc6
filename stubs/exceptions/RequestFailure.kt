// Stands in for Google Play services' IPC request failure.
package exceptions

class RequestFailure(message: String?, cause: Throwable?) : Exception(message, cause)
