package com.garberex.appcompat.pressfeedback;

import android.view.View;

/**
 * Stand-in for the maker's UI kit press feedback (not available; its short name is the one the
 * code calls): m(true) shrinks the view slightly while pressed, m(false) restores it.
 */
public class a_2 {

    private final View view;

    public a_2(View view, int type) {
        this.view = view;
    }

    public void m(boolean pressed) {
        float scale = pressed ? 0.96f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
