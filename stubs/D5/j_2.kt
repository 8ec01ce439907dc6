// Stands in for an obfuscated Geniee reward adapter (package D5) whose listener the merged handler notifies.
package D5

open class j_2 {
    @JvmField var d: Listener? = null

    interface Listener { fun onUserEarnedReward() }
}
