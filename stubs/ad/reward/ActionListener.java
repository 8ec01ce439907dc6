// Stand-in for the Geniee ad SDK's dialog action listener (the SDK is not served); implementers that do not act leave it empty.
package ad.reward;

public interface ActionListener {
    default void onAction() {
    }
}
