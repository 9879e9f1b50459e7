/*
 * Builds sample push messages with fixed identifiers and feeds them to
 * PushDispatcher.processMessage so the full receive-to-notification path can be exercised.
 * Messages are sent only when the app is debuggable.
 */
package com.oplus.gams.push;

import android.content.Context;

import com.nearme.common.util.AppUtil;

import message.PushMessage;

public class PushTestHelper {

    /**
     * Evaluated once when the class loads, using the application context.
     */
    static boolean DEBUG = AppUtil.isDebuggable(AppUtil.getAppContext());

    public static PushMessage buildTestItem() {
        PushMessage item = new PushMessage();
        item.setAppId("88888");
        item.setMessageType(4103);
        item.setPackageName("com.oplus.games");
        item.setTaskId("12022832-4-1-62ac399d450f4ef5bc321a93");
        item.setTargetType(4151);
        // msgContent is a nested object here, and parseMessage reads it back as a JSON string
        // through optString. There is no encode key, so the jump URL is used as plain text.
        item.setContent("{"
                + "\"msgType\":\"1\","
                + "\"msgContent\":{"
                + "\"title\":\"title\","
                + "\"jumpUrl\":\"opap://games/exp/game_detail/community?pkg_name=com.moonactive.coinmaster\","
                + "\"content\":\"content\""
                + "}"
                + "}");
        item.setMessageId("12022832-4-1-62ac399d450f4ef5bc321a93");
        item.setAppCode("12022832");
        return item;
    }

    /**
     * Uses the same fixed fields as buildTestItem with caller-supplied content. That content must
     * be a JSON object with a msgContent field for parseMessage to produce a PushItem.
     */
    public static PushMessage buildItem(String content) {
        PushMessage item = new PushMessage();
        item.setAppId("88888");
        item.setMessageType(4103);
        item.setPackageName("com.oplus.games");
        item.setTaskId("12022832-4-1-62ac399d450f4ef5bc321a93");
        item.setTargetType(4151);
        item.setContent(content);
        item.setMessageId("12022832-4-1-62ac399d450f4ef5bc321a93");
        item.setAppCode("12022832");
        return item;
    }

    public static void sendDefaultTestPush(Context context) {
        if (DEBUG) {
            PushDispatcher.processMessage(context, buildTestItem());
        }
    }

    /**
     * Still goes through the support check inside processMessage, so push must be enabled and
     * available before a test push appears.
     */
    public static void sendTestPush(Context context, String content) {
        if (DEBUG) {
            PushDispatcher.processMessage(context, buildItem(content));
        }
    }
}
