package com.platform.usercenter.support.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The password field: its text hidden as typed. */
public class PasswordInputViewV3 extends AppCompatEditText {
    public PasswordInputViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public String getInputContent() {
        return getText() == null ? "" : getText().toString();
    }
}
