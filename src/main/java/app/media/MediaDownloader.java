/*
 * Holds the state shared by background media work: a URL, a listener, a logger and the handlers
 * that MediaTask jobs are posted to. The constructor starts a HandlerThread named after the tag;
 * kind 1 binds it to workerHandler and keeps the context, while any other kind binds it to
 * callbackHandler. run then queues a MediaTask on one of those handlers: kind 0 an image fetch,
 * other kinds a media download.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import ads.AdLogger;

public final class MediaDownloader implements Runnable {
    public final String tag;
    public Handler callbackHandler;

    public final AdLogger logger;

    public MediaListener listener;
    public Handler workerHandler;
    public Object context;
    public String url;

    public final int kind;

    public MediaDownloader(Context context, int kind) {
        this.kind = kind;

        switch (kind) {

        case 1:
            tag = "GNSMediaDownloader";
            url = "";
            logger = AdLogger.getInstance();

            HandlerThread thread = new HandlerThread("GNSMediaDownloader");
            thread.start();
            workerHandler = new Handler(thread.getLooper());

            this.context = context;
            break;

        default:
            tag = "GNSImageRequestTask";
            url = "";
            logger = AdLogger.getInstance();

            HandlerThread thread2 = new HandlerThread("GNSImageRequestTask");
            thread2.start();
            callbackHandler = new Handler(thread2.getLooper());
            break;

        }
    }

    @Override
    public void run() {

        switch (kind) {

            case 0:
                // A null handler means the job is not queued at all.
                if (callbackHandler != null) {
                    callbackHandler.post(new MediaTask(this, 0));
                }
                break;

            default:
                if (workerHandler != null) {
                    workerHandler.post(new MediaTask(this, 1));
                }
                break;

        }
    }
}
