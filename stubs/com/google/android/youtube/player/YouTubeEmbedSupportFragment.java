// Stand-in for the YouTube embed library (com.google.android.youtube.player, not served): a player
// fragment that shows the video id it holds and its state, and reports playback events as it is
// played, paused and stopped. It plays no media, so the duration it reports is 0.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.common.AsyncResult;

import java.util.ArrayList;
import java.util.List;

public class YouTubeEmbedSupportFragment extends Fragment {

    public interface ErrorListener {
        void onError(YouTubeEmbedSupportFragment player, @Nullable ErrorInfo errorInfo);
    }

    public interface PlaybackEventListener {
        void onPlaybackEvent(YouTubeEmbedSupportFragment player, @Nullable YouTubePlaybackEvent event);
    }

    public static final class ErrorInfo {
        private final String type;

        public ErrorInfo(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    private final List<ErrorListener> errorListeners = new ArrayList<>();
    private final List<PlaybackEventListener> playbackListeners = new ArrayList<>();
    private AsyncResult<Long> duration = new AsyncResult<>();
    private String apiKey;
    private String uri;
    private boolean playing;
    private boolean started;
    private long playedMillis;
    private long playingSince;
    private TextView label;

    public void initialize(String apiKey) {
        this.apiKey = apiKey;
    }

    public void registerErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    public void registerPlaybackEventListener(PlaybackEventListener listener) {
        playbackListeners.add(listener);
    }

    public AsyncResult<Long> getDuration() {
        return duration;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        if (uri != null && uri.equals(this.uri)) {
            return;
        }
        if (started) {
            stop();
        }
        this.uri = uri;
        duration = new AsyncResult<>();
        showState();
    }

    /** Starts playback with the sound off, as a feed does when a video comes into view. */
    public void autoplayMuted() {
        if (apiKey == null || uri == null || uri.isEmpty()) {
            for (ErrorListener listener : new ArrayList<>(errorListeners)) {
                listener.onError(this, new ErrorInfo(apiKey == null ? "NOT_INITIALIZED" : "NO_VIDEO"));
            }
            return;
        }
        if (playing) {
            return;
        }
        if (!started) {
            started = true;
            dispatch(YouTubePlaybackEvent.Type.STARTED);
            duration.set(0L);
        }
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
        dispatch(YouTubePlaybackEvent.Type.PLAYING);
        showState();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        playedMillis += SystemClock.elapsedRealtime() - playingSince;
        dispatch(YouTubePlaybackEvent.Type.SUSPENDED);
        showState();
    }

    public void stop() {
        if (!started) {
            return;
        }
        pause();
        started = false;
        dispatch(YouTubePlaybackEvent.Type.STOPPED);
        playedMillis = 0;
        showState();
    }

    private void dispatch(YouTubePlaybackEvent.Type type) {
        long position = playedMillis + (playing ? SystemClock.elapsedRealtime() - playingSince : 0);
        YouTubePlaybackEvent event = new YouTubePlaybackEvent(type, position);
        for (PlaybackEventListener listener : new ArrayList<>(playbackListeners)) {
            listener.onPlaybackEvent(this, event);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        label = new TextView(inflater.getContext());
        label.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        label.setOnClickListener(v -> {
            if (playing) {
                pause();
            } else {
                autoplayMuted();
            }
        });
        showState();
        return label;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        label = null;
    }

    private void showState() {
        if (label != null) {
            label.setText((playing ? "\u25A0 " : "\u25B6 ") + "Video " + (uri == null ? "" : uri));
        }
    }
}
