package com.garberex.appcompat.cardView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** Stand-in for the maker's UI kit widget of the same name (not available): the androidx/material widget it extends in use, with only the members the app calls. */
public class COUIShadowCardView extends CardView {

    public COUIShadowCardView(Context context) {
        super(context);
    }

    public COUIShadowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIShadowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
