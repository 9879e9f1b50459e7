package com.tmall.wireless.vaf.virtualview.core;

/** Stand-in for VirtualView's view cache (see ViewBase): the data the card was bound to. */
public class ViewCache {

    private final Object componentData;

    public ViewCache(Object componentData) {
        this.componentData = componentData;
    }

    public Object getComponentData() {
        return componentData;
    }
}
