/*
 * Reports a failed network request to the listener held by its NetworkRequestTask, as an
 * AdException of code 20001. NetworkRequestTask posts kind 0 for an AdException and kind 1 for any
 * other exception.
 */
package app.media;

import ads.AdException;

public final class ErrorCallbackTask implements Runnable {
    public final int kind;

    public final NetworkRequestTask owner;

    public ErrorCallbackTask(NetworkRequestTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaListener listener;

        switch (kind) {

            case 1:
                listener = (MediaListener)owner.logger.e;
                // With no listener set, the failure is dropped without a call.
                if (listener != null) {
                    listener.onError(new AdException(20001));
                }
                break;

            default:
                listener = (MediaListener)owner.logger.e;
                if (listener != null) {
                    listener.onError(new AdException(20001));
                }
                break;
        }
    }
}
