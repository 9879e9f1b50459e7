package com.heytap.video.proxycache.state;

/** Stand-in for the video SDK's player states that the app reports to its proxy (see ProxyService). */
public final class ProxyState {
    public static final int PLAY_STATE_IDLE = 0;
    public static final int PLAY_STATE_PLAYING = 1;

    private ProxyState() {
    }
}
