package com.garberex.appcompat.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.oplus.common.view.RoundImageView;

/** Stand-in for the maker's UI kit round image view: an image clipped to rounded corners. */
public class COUIRoundImageView extends RoundImageView {
    public COUIRoundImageView(Context context) {
        super(context);
    }

    public COUIRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
