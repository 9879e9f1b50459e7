/*
 * Lookups under a parent view and click wiring. The generic findViewById casts to whatever type
 * the caller assigns, and a missing id gives null. The id form of setViewClickListener silently
 * skips a missing view.
 */
package com.platform.usercenter.tools.ui;

import android.view.View;

/** Finding views and setting their clicks. */
public final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static void setViewClickListener(View parent, int id, View.OnClickListener listener) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
