package com.oplus.games.mygames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Rounded frame of the long-press popup; holds where its arrow points (vertical: 0 top, 1 bottom;
 * horizontal: 0 start, 1 centre, 2 end).
 */
public class IndicatorLayout extends FrameLayout {
    private int indicatorPosVer;
    private int indicatorPosHor;

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorPosVer(int pos) {
        indicatorPosVer = pos;
        invalidate();
    }

    public void setIndicatorPosHor(int pos) {
        indicatorPosHor = pos;
        invalidate();
    }
}
