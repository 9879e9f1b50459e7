/*
 * Plays three short UI sound effects through a single-stream SoundPool owned by a lazily created
 * singleton. Construction loads three raw resources and maps fixed keys to the sound ids that
 * SoundPool returns. Each play method checks the music stream volume, reloads if the pool was
 * released or the map is empty, then plays and records the stream id so release can stop it. After
 * release, the next play call loads everything again.
 */
package com.oplus.games.mygames.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.oplus.games.mygames.R;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

/**
 * 游戏音效播放
 */
public class SoundPlayManager {

    private static final String TAG = "SoundPlayManager";
    private static final String PLAY_GAME_KEY = "play_game";
    private static final String SCROLL_APP_KEY = "scroll_app";
    private static final String FNATIC_MODE_SWITCH_KEY = "fnatic_mode_switch";

    private Context context;

    /**
     * Maps keys to the ids returned by load; an empty map tells ensureLoaded to reload.
     */
    private Map<String, Integer> soundIds = new HashMap<>(3);
    private SoundPoolWrapper soundPool;
    /**
     * Holds the last played stream id; -1 means nothing has been played yet.
     */
    private int streamId = -1;
    private AudioManager audioManager;

    private SoundPlayManager(Context context) {
        this.context = context.getApplicationContext();
        loadSounds();
    }

    private static SoundPlayManager instance;

    public static SoundPlayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SoundPlayManager.class) {
                if (instance == null) {
                    instance = new SoundPlayManager(context);
                }
            }
        }
        return instance;
    }

    private boolean hasAudibleVolume(Context context) {
        // The AudioManager is fetched once and cached. A music volume of 0 makes play methods
        // return -1 before any loading.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return volume > 0;
    }

    private static void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        Logger2.log(TAG, soundId + " load complete, status:" + status);
    }

    private int playSound(Integer soundId) {
        // A missing key gives a null id and returns 0 without playing. Otherwise the sound plays
        // at full left and right volume, priority 0, no loop, normal rate.
        if (soundId == null) {
            return 0;
        }
        int streamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
        this.streamId = streamId;
        return streamId;
    }

    public void ensureLoaded() {
        // Reloads when release has nulled the pool or cleared the map.
        if (soundPool == null || soundIds.size() < 1) {
            loadSounds();
        }
    }

    public synchronized void loadSounds() {
        // A max of one stream means only one of these sounds plays at a time.
        soundPool = new SoundPoolWrapper(1, AudioManager.STREAM_MUSIC);
        soundPool.setOnLoadCompleteListener(SoundPlayManager::onLoadComplete);
        soundIds.clear();

        int soundId = soundPool.load(context, R.raw.play_game, 1);
        soundIds.put(PLAY_GAME_KEY, soundId);
        int soundId2 = soundPool.load(context, R.raw.scroll_selected_app, 1);
        soundIds.put(SCROLL_APP_KEY, soundId2);
        int soundModeSwitch = soundPool.load(context, R.raw.fnatic_mode_switch, 1);
        soundIds.put(FNATIC_MODE_SWITCH_KEY, soundModeSwitch);
    }

    public int playFnaticModeSwitch() {
        // -1 means the volume was muted, while 0 from playSound means no sound id was found.
        if (!hasAudibleVolume(context)) {
            return -1;
        }
        ensureLoaded();
        Integer soundId = soundIds.get(FNATIC_MODE_SWITCH_KEY);
        return playSound(soundId);
    }

    public int playGameSound() {
        if (!hasAudibleVolume(context)) {
            return -1;
        }
        ensureLoaded();
        Integer soundId = soundIds.get(PLAY_GAME_KEY);
        return playSound(soundId);
    }

    public int playScrollSound() {
        if (!hasAudibleVolume(context)) {
            return -1;
        }
        ensureLoaded();
        Integer soundId = soundIds.get(SCROLL_APP_KEY);
        return playSound(soundId);
    }

    public synchronized void release() {
        if (soundPool != null) {
            try {
                Logger2.log(TAG, "release");
                // Only a stream that was actually started is stopped.
                if (streamId != -1) {
                    soundPool.stop(streamId);
                }
                soundPool.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            soundPool = null;
        }
        if (soundIds != null) {
            soundIds.clear();
        }
    }

}
