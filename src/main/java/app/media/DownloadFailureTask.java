/*
 * Delivers a media download outcome to the downloader's listener, reaching the MediaDownloader
 * through the TaskRunnable's source MediaTask. Kind 0 reports a stop; any other kind logs the
 * failure and reports it with an AdException of code 9001.
 */
package app.media;

import ads.task.TaskRunnable;

import ads.AdException;

public final class DownloadFailureTask implements Runnable {
    public final int kind;

    public final TaskRunnable owner;

    public DownloadFailureTask(TaskRunnable owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MediaListener listener = ((MediaDownloader) ((MediaTask) owner.source).owner).listener;
                // Both branches skip the callback when no listener is set, so running this after
                // the listener is cleared does nothing.
                if (listener != null) {
                    listener.onStopped();
                }
                return;
            }

            default: {
                MediaDownloader downloader = (MediaDownloader) ((MediaTask) owner.source).owner;
                downloader.logger.log(4, downloader.tag, "downloadFailed");
                MediaTask task = (MediaTask) owner.source;
                if (((MediaDownloader) task.owner).listener != null) {
                    AdException exception = new AdException(9001);
                    ((MediaDownloader) task.owner).listener.onFailed(exception);
                }
                return;
            }
        }
    }
}
