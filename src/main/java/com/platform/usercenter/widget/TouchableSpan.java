/*
 * Keeps a pressed flag that LinkTouchMovementMethod sets during a touch and reads it whenever the
 * text is drawn to choose between the two colours; subclasses supply onClick.
 */
package com.platform.usercenter.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/** A link in a text: its colour, another while pressed, no underline. */
public abstract class TouchableSpan extends ClickableSpan {
    private final int mNormalColor;
    private final int mPressedColor;
    private boolean mPressed;

    public TouchableSpan(int normalColor, int pressedColor) {
        mNormalColor = normalColor;
        mPressedColor = pressedColor;
    }

    void setPressed(boolean pressed) {
        mPressed = pressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mPressed ? mPressedColor : mNormalColor);
        // Turns off the underline that ClickableSpan's own drawing adds.
        ds.setUnderlineText(false);
    }
}
