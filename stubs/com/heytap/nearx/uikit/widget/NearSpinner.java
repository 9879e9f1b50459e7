package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Stand-in for the maker's UI kit spinner: a plain AppCompat spinner (items, selection and its
 * listener as the platform's).
 */
public class NearSpinner extends AppCompatSpinner {

    public NearSpinner(Context context) {
        super(context);
    }

    public NearSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
