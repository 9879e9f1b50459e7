package com.tmall.wireless.vaf.virtualview.event;

import com.tmall.wireless.vaf.virtualview.core.ViewBase;

/** Stand-in for VirtualView's event data (see ViewBase): the node an event happened on. */
public class EventData {

    public final ViewBase mVB;

    public EventData(ViewBase vb) {
        this.mVB = vb;
    }
}
