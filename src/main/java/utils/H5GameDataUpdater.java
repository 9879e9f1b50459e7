package utils;

import android.content.Context;

import com.oplus.games.mygames.utils.GameUtils;

/**
 * An H5 game's play data, which my games keeps beside its settings (GameUtils): a session played
 * from startTime to endTime adds its length to the game's play time, h5_game_play_time_ + its id,
 * in milliseconds. The H5 game service (h5_app_data_update) hands the sessions in.
 */
public final class H5GameDataUpdater {

    static final String KEY_PLAY_TIME = "h5_game_play_time_";

    private H5GameDataUpdater() {
    }

    public static void update(Context context, String h5Id, long startTime, long endTime) {
        String key = KEY_PLAY_TIME + h5Id;
        GameUtils.putLong(context, key, GameUtils.getLong(context, key, 0L) + endTime - startTime);
    }
}
