package com.garberex.appcompat.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the maker's UI kit widget of the same name (not available): the androidx/material widget it extends in use, with only the members the app calls. */
public class COUIPercentWidthFrameLayout extends FrameLayout {

    private boolean percentIndentEnabled = true;

    public COUIPercentWidthFrameLayout(Context context) {
        super(context);
    }

    public COUIPercentWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPercentWidthFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** On large screens the kit indents content by a percentage of the width; phones keep full width. */
    public void setPercentIndentEnabled(boolean enabled) {
        percentIndentEnabled = enabled;
    }
}
