package com.tmall.wireless.vaf.virtualview.core;

/**
 * Stand-in for VirtualView's view node (the template engine the games lobby renders its cards with;
 * served only for the old support library): a card's click action and its data.
 */
public class ViewBase {

    private final String action;
    private final ViewCache viewCache;

    public ViewBase(String action, Object componentData) {
        this.action = action;
        this.viewCache = new ViewCache(componentData);
    }

    /** The node's action: the link a click opens. */
    public String getAction() {
        return action;
    }

    public ViewCache getViewCache() {
        return viewCache;
    }

    /** The node's JSON data. */
    public Object getJSONData() {
        return viewCache.getComponentData();
    }
}
