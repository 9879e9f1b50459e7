// Stand-in for the maker's UI kit edit text (not served): an AppCompatEditText.
package com.garberex.appcompat.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class COUIEditText extends AppCompatEditText {

    public COUIEditText(@NonNull Context context) {
        super(context);
    }

    public COUIEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The kit's label above the field; here the field's hint. */
    public void setTopHint(CharSequence hint) {
        setHint(hint);
    }
}
