/*
 * Reports a tracking request's result to a listener reached through the owning MediaTask: kind 0
 * calls onSuccess, and kinds 1 and 2 call onError with code 20021. MediaTask posts kind 0 once per
 * successful URL, kind 1 for an AdException and kind 2 for any other exception.
 */
package app.media;

import androidx.fragment.app.r0_2;

import ads.AdException;

public final class RequestCallbackTask implements Runnable {
    public final int kind;

    public final MediaTask owner;

    public RequestCallbackTask(MediaTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0:
                MediaListener listener0 = (MediaListener)((r0_2)owner.owner).h;
                if (listener0 != null) listener0.onSuccess();
                return;

            case 1:
                MediaListener listener1 = (MediaListener)((r0_2)owner.owner).h;
                if (listener1 != null) listener1.onError(new AdException(20021));
                return;

            default:
                MediaListener listener2 = (MediaListener)((r0_2)owner.owner).h;
                if (listener2 != null) listener2.onError(new AdException(20021));
                return;
        }
    }
}
