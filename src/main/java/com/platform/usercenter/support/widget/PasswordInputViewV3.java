/*
 * A LinearLayout that creates its own edit text in code, gives it the android:hint from the XML
 * attributes and adds it at full width. Input starts as a hidden password, and setPwdVisibility
 * switches the input type. Callers read the text and attach text watchers through this view, which
 * passes them on to the inner field.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garberex.appcompat.edittext.COUIEditText;

/** The password field: one edit text (its first child), its text hidden as typed unless shown. */
public class PasswordInputViewV3 extends LinearLayout {
    private final COUIEditText mInputText;

    public PasswordInputViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInputText = new COUIEditText(context);
        // Only android:hint is requested, so index 0 is that attribute; with no hint set it is
        // null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mInputText.setHint(a.getText(0));
        a.recycle();
        addView(mInputText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPwdVisibility(false);
    }

    public COUIEditText getInputText() {
        return mInputText;
    }

    public String getInputContent() {
        // Returns "" for a missing text, so callers need no null check.
        return mInputText.getText() == null ? "" : mInputText.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mInputText.addTextChangedListener(watcher);
    }

    public void setInputHint(int resId) {
        mInputText.setHint(resId);
    }

    /** Shows the typed password as plain text, or hides it. */
    public void setPwdVisibility(boolean visible) {
        // TYPE_CLASS_TEXT is always kept; only the password variation changes, so the input class
        // is never lost.
        mInputText.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }
}
