/*
 * Handles playback errors of a VastVideoPlayerView. It reports the failure to the view's event
 * handler, then records the view's media URL in a string set kept in shared preferences, so the
 * URL stays listed across runs.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import ads.AdException;

import events.VideoEventAdapter;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VastVideoPlayerView view;

    public VideoErrorListener(VastVideoPlayerView vastVideoPlayerView) {
        this.view = vastVideoPlayerView;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.view.logger.error("GNSVastVideoPlayerView", "onError");
        // 100 is MediaPlayer.MEDIA_ERROR_SERVER_DIED, and for that error playback is stopped
        // outright.
        if (what == 100) {
            this.view.videoView.stopPlayback();
        }
        if (this.view.videoEventHandler != null) {
            ((VideoEventAdapter) this.view.videoEventHandler).onVideoFailed(new AdException("error", what));
        }
        Context context = this.view.getContext();
        String mediaUrl = this.view.config.getMediaUrl();
        // With no context or with an empty media URL, nothing is recorded.
        if (context != null && !TextUtils.isEmpty(mediaUrl)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("geniee_pref.dat", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Set<String> stringSet = sharedPreferences.getStringSet("media_url_black_list", null);
            if (stringSet == null) {
                stringSet = new HashSet<>();
            } else {
                // The stored set must not be changed in place, so a copy is edited and put back.
                stringSet = new HashSet<>(stringSet);
            }
            // The URL is added only when no entry equals it; a set holding A and B gains C, but is
            // left unchanged for B.
            Iterator<String> it = stringSet.iterator();
            while (true) {
                if (!it.hasNext()) {
                    stringSet.add(mediaUrl);
                    break;
                } else if (mediaUrl.equals(it.next())) {
                    break;
                }
            }
            edit.putStringSet("media_url_black_list", stringSet);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the error callback does not wait on storage.
            edit.apply();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
