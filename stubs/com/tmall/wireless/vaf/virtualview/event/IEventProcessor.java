package com.tmall.wireless.vaf.virtualview.event;

/** Stand-in for VirtualView's event processor (see ViewBase): true when it consumed the event. */
public interface IEventProcessor {
    boolean process(EventData data);
}
