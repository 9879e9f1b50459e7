package com.garberex.appcompat.listener;

import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the maker's UI kit touch listener base (not available; short name as called): consumes nothing. */
public class a_2 implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
