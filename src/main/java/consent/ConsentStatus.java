/*
 * Four consent states; ConsentSettings switches on ordinals, so order matters.
 */
package consent;

public enum ConsentStatus {
    UNINITIALIZED,
    DEFAULT,
    DENIED,
    GRANTED
}
