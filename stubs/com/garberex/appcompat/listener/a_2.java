package com.garberex.appcompat.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the maker's UI kit touch listener base (not available; short name as called): a
 * release inside the view is its click (its callers consume the touch and keep their click
 * listener); it consumes nothing itself.
 */
public class a_2 implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && view.isClickable()
                && event.getX() >= 0 && event.getY() >= 0 && event.getX() < view.getWidth() && event.getY() < view.getHeight()) {
            view.performClick();
        }
        return false;
    }
}
