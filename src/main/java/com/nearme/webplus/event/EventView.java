package com.nearme.webplus.event;

import org.json.JSONObject;

/**
 * Native events that a page listens for through window.nativeEventManager.
 */
public interface EventView {
    int ACTION_ADD = 1;
    int ACTION_REMOVE = 2;
    int ACTION_SEND = 3;

    /**
     * ACTION_ADD and ACTION_REMOVE change the events the page listens for; ACTION_SEND hands obj
     * to the page if it listens for eventCode.
     */
    void sendEvent(int eventCode, int action, JSONObject obj);

    void notifyWeb(int eventCode, JSONObject obj);

    void onEventAdded(int eventCode);

    void onEventRemoved(int eventCode);
}
