/*
 * Routes clicks on the video player's controls to the VastVideoPlayerView it holds, with kind
 * choosing the action: 0 skips, 1 closes, 2 toggles mute, 3 replays, and any other value runs the
 * full close sequence.
 */
package app.media;

import android.view.View;

import app.video.AdEventListener;
import app.video.VideoPlayerView;

import ad.reward.RewardVideoAd;

import events.VideoEventAdapter;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;

    public final VastVideoPlayerView view;

    public ControlClickListener(VastVideoPlayerView vastVideoPlayerView, int kind) {
        this.kind = kind;
        this.view = vastVideoPlayerView;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0:
                this.view.skip();
                return;

            case 1:
                this.view.close();
                return;

            case 2:
                // Flipping the flag alone changes nothing on screen; the mute view and the
                // controls are redrawn right after from the new value.
                this.view.muted = !this.view.muted;
                this.view.updateMuteView();
                this.view.refreshControls();
                return;

            case 3:
                this.view.logger.log(4, "GNSVastVideoPlayerView", "replay statusPlay=" + this.view.playStatus);
                // Replay runs only once playback has finished; in any other status the click is
                // logged and ignored.
                if (this.view.playStatus == PlayStatus.FINISHED) {
                    VastVideoPlayerView.replay(this.view);
                }
                return;

            default:

                this.view.videoView.pause();
                this.view.setPlayStatus(PlayStatus.SUSPENDED);
                // Waiting at most 100 ms for a live player thread gives it time to wind down after
                // the pause before the view closes, without blocking the click for long. An
                // interrupt is logged and the close still goes ahead.
                if (this.view.playerThread != null && this.view.playerThread.isAlive()) {
                    try {
                        this.view.playerThread.join(100);
                    } catch (InterruptedException e) {
                        this.view.logger.error("GNSVastVideoPlayerView", "onClick CloseButton InterruptedException Error");
                    }
                }
                this.view.close();
                AdEventListener adEventListener = ((VideoPlayerView) ((VideoEventAdapter) this.view.videoEventHandler).target).listener;
                if (adEventListener != null) {
                    ((RewardVideoAd) adEventListener).handleVideoClose();
                }
                return;
        }
    }
}
