/*
 * Callers of getInputContent get the base field's text with surrounding whitespace removed, while
 * getInputContentNoTrim returns it untouched; for example " ab " reads as "ab" or " ab ".
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.platform.usercenter.support.widget.PasswordInputViewV3;

/** The sign-up's password field: its text trimmed, or as typed. */
public class PasswordInputViewAllInOne extends PasswordInputViewV3 {
    public PasswordInputViewAllInOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getInputContent() {
        return super.getInputContent().trim();
    }

    public String getInputContentNoTrim() {
        return super.getInputContent();
    }
}
