package com.nearme.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the maker's platform library's event bus. */
public class EventBusImpl implements IEventBus {

    private final Map<Integer, List<IEventObserver>> observers = new ConcurrentHashMap<>();

    @Override
    public void registerStateObserver(IEventObserver observer, int eventId) {
        List<IEventObserver> list = observers.computeIfAbsent(eventId, id -> new CopyOnWriteArrayList<>());
        if (observer != null && !list.contains(observer)) {
            list.add(observer);
        }
    }

    @Override
    public void unregisterStateObserver(IEventObserver observer, int eventId) {
        List<IEventObserver> list = observers.get(eventId);
        if (list != null) {
            list.remove(observer);
        }
    }

    @Override
    public void broadcastState(int eventId, Object data) {
        List<IEventObserver> list = observers.get(eventId);
        if (list != null) {
            for (IEventObserver observer : list) {
                observer.onEventRecieved(eventId, data);
            }
        }
    }
}
