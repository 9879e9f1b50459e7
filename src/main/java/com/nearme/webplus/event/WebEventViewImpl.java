/*
 * Tracks which event codes a page has subscribed to and turns add, remove and send actions into
 * hook calls or deliveries. Subclasses supply notifyWeb and may override the added and removed
 * hooks.
 */
package com.nearme.webplus.event;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Keeps the event codes the page listens for; notifyWeb delivers an event to the page.
 */
public abstract class WebEventViewImpl implements EventView {
    protected final WebView webView;
    /**
     * Every read and write goes through the synchronized helpers below, so calls arriving on
     * different threads see one consistent set.
     */
    private final Set<Integer> events = new HashSet<>();

    public WebEventViewImpl(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void sendEvent(int eventCode, int action, JSONObject obj) {
        // The add and remove hooks fire only when the set really changed, so a duplicate add or
        // removing an unknown code calls nothing. Any other action value, such as 0, is ignored.
        switch (action) {
            case ACTION_ADD:
                if (add(eventCode)) {
                    onEventAdded(eventCode);
                }
                break;
            case ACTION_REMOVE:
                if (remove(eventCode)) {
                    onEventRemoved(eventCode);
                }
                break;
            // An event the page never added is dropped, not delivered.
            case ACTION_SEND:
                if (contains(eventCode)) {
                    notifyWeb(eventCode, obj);
                }
                break;
            default:
                break;
        }
    }

    private synchronized boolean add(int eventCode) {
        return events.add(eventCode);
    }

    private synchronized boolean remove(int eventCode) {
        return events.remove(eventCode);
    }

    private synchronized boolean contains(int eventCode) {
        return events.contains(eventCode);
    }

    @Override
    public void onEventAdded(int eventCode) {
    }

    @Override
    public void onEventRemoved(int eventCode) {
    }
}
