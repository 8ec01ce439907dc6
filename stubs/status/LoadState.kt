// Stands in for the Geniee ad SDK's bridge load state; the SDK is not served.
package status

enum class LoadState { LOADING }
