package com.garberex.appcompat.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Stand-in for the maker's UI kit widget of the same name (not available): the androidx/material widget it extends in use, with only the members the app calls. */
public class COUICheckBox extends AppCompatCheckBox {

    public static final int SELECT_NONE = 0;
    public static final int SELECT_ALL = 2;

    /** State listener: state 2 is checked, 0 unchecked. */
    public interface b {
        void a(COUICheckBox buttonView, int state);
    }

    public COUICheckBox(Context context) {
        super(context);
    }

    public COUICheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStateChangeListener(b listener) {
        setOnCheckedChangeListener(listener == null ? null
                : (view, checked) -> listener.a(this, checked ? SELECT_ALL : SELECT_NONE));
    }
}
