package com.nearme.event;

/** Stand-in for the maker's platform library: told of each event it is registered for. */
public interface IEventObserver {
    void onEventRecieved(int eventId, Object data);
}
