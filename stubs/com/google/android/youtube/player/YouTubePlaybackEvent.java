// Stand-in for the YouTube embed library (com.google.android.youtube.player, not served): one change of
// the player's playback state.
package com.google.android.youtube.player;

public final class YouTubePlaybackEvent {

    public enum Type { STARTED, PLAYING, PAUSED, SUSPENDED, STOPPED }

    private final Type type;
    private final long mediaTimestampMillis;

    public YouTubePlaybackEvent(Type type, long mediaTimestampMillis) {
        this.type = type;
        this.mediaTimestampMillis = mediaTimestampMillis;
    }

    public Type getType() {
        return type;
    }

    public long getMediaTimestampMillis() {
        return mediaTimestampMillis;
    }
}
