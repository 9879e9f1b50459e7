package com.tmall.wireless.vaf.virtualview.event;

import com.tmall.wireless.vaf.virtualview.core.ViewBase;

/** Stand-in for VirtualView's event data (see ViewBase): the node an event happened on. */
public class b_2 {

    public final ViewBase a;

    public b_2(ViewBase a) {
        this.a = a;
    }
}
