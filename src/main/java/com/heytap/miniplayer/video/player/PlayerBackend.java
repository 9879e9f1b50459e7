/*
 * Declares the operations a playback backend provides: lifecycle from prepare through release,
 * surface, track selection and a single volume value.
 */
package com.heytap.miniplayer.video.player;

import android.view.Surface;

public interface PlayerBackend {
    void reset();

    boolean stop();

    boolean start(boolean playingRequired);

    boolean pause();

    boolean isPrepared();

    void release();

    void prepare();

    boolean setSurface(Surface surface);

    boolean selectTrack(int sequence);

    void setVolume(float volumeL);
}
