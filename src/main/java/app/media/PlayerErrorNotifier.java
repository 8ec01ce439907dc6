/*
 * Turns a media download outcome posted by MediaTask into a call on the downloader's listener,
 * doing nothing when no listener is set. Kind 0 reports failure code 21011 and kinds 2, 3 and 4
 * report 21001. Kind 1 hands off to the player view. Any other kind, including the 5 posted after
 * a successful download, calls onStopped.
 */
package app.media;

import ads.AdException;

public final class PlayerErrorNotifier implements Runnable {
    public final int kind;

    public final MediaTask task;

    public PlayerErrorNotifier(MediaTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        MediaListener mediaListener = null;
        AdException exception = null;

        switch (kind) {

            case 0:
                if (((MediaDownloader)task.owner).listener != null) {
                    exception = new AdException(21011);
                    ((MediaDownloader)task.owner).listener.onFailed(exception);
                }
                return;

            case 2:
            case 4:
                if (((MediaDownloader)task.owner).listener != null) {
                    exception = new AdException(21001);
                    ((MediaDownloader)task.owner).listener.onFailed(exception);
                }
                return;

            case 1:
                mediaListener = ((MediaDownloader)task.owner).listener;
                if (mediaListener != null) {
                    // Kind 1 (file larger than the cache) is not reported as a failure: it logs
                    // and posts MediaListenerTask kind 1, so the follow-up runs on the player
                    // view's handler.
                    VastVideoPlayerView vastVideoPlayerView = mediaListener.playerView;
                    vastVideoPlayerView.logger.log(4, "GNSVastVideoPlayerView", "media notPreload");
                    vastVideoPlayerView.handler.post(new MediaListenerTask(mediaListener, 1));
                }
                return;

            case 3:
                exception = new AdException(21001);
                mediaListener = ((MediaDownloader)task.owner).listener;
                if (mediaListener != null) {
                    mediaListener.onFailed(exception);
                }
                return;

            default:

                mediaListener = ((MediaDownloader)task.owner).listener;
                if (mediaListener != null) {
                    mediaListener.onStopped();
                }
                return;
        }
    }
}
