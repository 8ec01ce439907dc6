/*
 * Runs one step of a URL request through the object it holds. Kinds 0 to 3 deliver a result to a
 * listener: success, or an AdException of code 20011, 20021 or 9001. Any other kind performs the
 * request itself, logging before and after, and posts an ErrorCallbackTask if it throws.
 */
package app.media;

import android.os.Handler;
import android.support.v4.media.d_2;

import ads.AdException;
import ads.AdLogger;

public final class NetworkRequestTask implements Runnable {
    public final int kind;

    public final d_2 logger;

    public NetworkRequestTask(d_2 logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public void run() {
        MediaListener listener;

        switch (kind) {

            case 0:
                listener = (MediaListener)logger.e;
                // Each result kind checks for a listener first, so when no listener is set the
                // result is dropped without an error.
                if (listener != null) {
                    listener.onSuccess();
                }
                break;

            case 1:
                listener = (MediaListener)logger.e;
                if (listener != null) {
                    listener.onError(new AdException(20011));
                }
                break;

            case 2:
                listener = (MediaListener)logger.e;
                if (listener != null) {
                    listener.onError(new AdException(20021));
                }
                break;

            case 3:
                listener = (MediaListener)logger.e;
                if (listener != null) {
                    listener.onError(new AdException(9001));
                }
                break;

            default:
                // Exceptions are posted on the handler as ErrorCallbackTask, kind 0 for an
                // AdException and kind 1 for anything else; both kinds report code 20001.
                try {
                    ((AdLogger)logger.c).log(4, (String)logger.a, "willStartLoadURL=" + (String)logger.b);
                    String location = logger.a((String)logger.b, (String)logger.g);
                    ((AdLogger)logger.c).log(4, (String)logger.a, "didReceiveResponse=" + location);
                    // Only a non-null, non-empty response is handed on; a null or empty one ends
                    // this step with no callback at all.
                    if ((location != null) && !location.isEmpty()) {
                        logger.b(location);
                    }
                }
                catch (AdException e) {
                    ((AdLogger)logger.c).error((String)logger.a, "execUrl GNSException occurred. Err:" + e.type + " " + e.code);
                    ((Handler)logger.f).post(new ErrorCallbackTask(this, 0));
                }
                catch (Exception e) {
                    ((AdLogger)logger.c).error((String)logger.a, "execUrl exception occurred. :" + e.getMessage());
                    ((Handler)logger.f).post(new ErrorCallbackTask(this, 1));
                }
                break;
        }
    }
}
