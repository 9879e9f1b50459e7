package com.platform.usercenter.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The account pages' button: the plain AppCompat one. */
public class SuitableFontButton extends AppCompatButton {
    public SuitableFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
