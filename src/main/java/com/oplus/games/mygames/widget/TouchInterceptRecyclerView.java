package com.oplus.games.mygames.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The card list of the installed games. */
public class TouchInterceptRecyclerView extends RecyclerView {
    public TouchInterceptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
