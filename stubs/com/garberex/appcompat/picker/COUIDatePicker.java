package com.garberex.appcompat.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/** Stand-in for the maker's UI kit widget of the same name (not available): the framework's date picker, in use as it is. */
public class COUIDatePicker extends DatePicker {
    public COUIDatePicker(Context context) {
        super(context);
    }

    public COUIDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
