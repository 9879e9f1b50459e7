package com.garberex.appcompat.cardlist;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for the maker's UI kit card-list helper (not available; its short name is the one the
 * code calls). f(view, position) rounds the item's background as a piece of a grouped card list:
 * 1 top, 2 middle, 3 bottom, 4 single.
 */
public final class a_2 {

    private a_2() {
    }

    public static void f(View view, int position) {
        float r = 12 * view.getResources().getDisplayMetrics().density;
        float top = position == 1 || position == 4 ? r : 0;
        float bottom = position == 3 || position == 4 ? r : 0;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
        view.setBackground(bg);
    }
}
