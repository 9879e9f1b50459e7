package com.oplus.games.mygames.manager;

import android.media.SoundPool;

/**
 * finalize is overridden empty, so native resources are freed only through an explicit release().
 */
public class SoundPoolWrapper extends SoundPool {

    /**
     * Constructs a SoundPool object with the default sample-rate converter quality.
     *
     * @param maxStreams the maximum number of simultaneous streams for this
     *                   SoundPool object
     * @param streamType the audio stream type as described in AudioManager
     */
    public SoundPoolWrapper(int maxStreams, int streamType) {
        super(maxStreams, streamType, 0);
    }

    // Intentionally skips SoundPool's finalizer.
    @Override
    protected void finalize() {
    }
}
