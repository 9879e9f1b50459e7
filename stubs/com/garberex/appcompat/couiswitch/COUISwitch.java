package com.garberex.appcompat.couiswitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** Stand-in for the maker's UI kit widget of the same name (not available): the androidx/material widget it extends in use, with only the members the app calls. */
public class COUISwitch extends SwitchCompat {

    public COUISwitch(Context context) {
        super(context);
    }

    public COUISwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the loading look of a switch whose change waits for an answer: the tap's toggle is
     * undone and the switch is busy until {@link #A()}.
     */
    public void z() {
        setChecked(!isChecked());
        setEnabled(false);
    }

    /** Ends the loading look: the switch takes taps again. */
    public void A() {
        setEnabled(true);
    }
}
