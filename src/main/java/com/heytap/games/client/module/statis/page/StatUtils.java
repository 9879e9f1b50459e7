/*
 * Stores and reads a StatAction as a parcelable extra under one fixed key, in an intent or a
 * bundle, and turns the action's stat map into a copy or into log text.
 */
package com.heytap.games.client.module.statis.page;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries a {@link StatAction} from page to page in an intent's or a saved state's extras.
 */
public class StatUtils {

    public static final String KEY_STAT_ACTION = "key_stat_action";

    public static StatAction getStatActionFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        // The cast to StatAction happens here, inside the try, so an extra of another type or one
        // that fails to unparcel is logged and read as null rather than thrown.
        try {
            return intent.getParcelableExtra(KEY_STAT_ACTION);
        } catch (Throwable e) {
            StatLog.warn("StatUtils", StatLog.stackTraceOf(e));
            return null;
        }
    }

    public static StatAction getStatActionFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getParcelable(KEY_STAT_ACTION);
        } catch (Throwable e) {
            StatLog.warn("StatUtils", StatLog.stackTraceOf(e));
            return null;
        }
    }

    /** The stats that the intent's StatAction carries, or null. */
    public static Map<String, String> getStatFromIntent(Intent intent) {
        return toStatMap(getStatActionFromIntent(intent));
    }

    public static void putStatAction(Intent intent, StatAction statAction) {
        // A null intent or a null action leaves the intent unchanged.
        if (intent != null && statAction != null) {
            intent.putExtra(KEY_STAT_ACTION, statAction);
        }
    }

    /** A copy of the action's stats, or null without an action. */
    public static Map<String, String> toStatMap(StatAction statAction) {
        if (statAction == null || statAction.getStatMap() == null) {
            return null;
        }
        return new HashMap<>(statAction.getStatMap());
    }

    public static String mapToString(Map<String, String> map) {
        if (map == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // A length above 1 means an entry already follows the opening brace, so the separator
            // goes before every entry but the first: a=1 and b=2 give {a=1, b=2}, and a null map
            // gives the text null.
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
