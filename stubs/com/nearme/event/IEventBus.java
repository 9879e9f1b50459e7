package com.nearme.event;

/**
 * Stand-in for the maker's platform library: the app-wide event bus. Observers register per
 * event id; a broadcast reaches them on the broadcasting thread.
 */
public interface IEventBus {

    void registerStateObserver(IEventObserver observer, int eventId);

    void unregisterStateObserver(IEventObserver observer, int eventId);

    void broadcastState(int eventId, Object data);
}
