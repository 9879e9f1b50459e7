package com.oplus.games.mygames.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The grid list of the installed games. */
public class RecyclerViewWithContextMenu extends RecyclerView {
    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
