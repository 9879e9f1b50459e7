// Stand-in for the maker's UI kit toolbar (not served): an androidx Toolbar.
package com.garberex.appcompat.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class COUIToolbar extends Toolbar {

    public COUIToolbar(@NonNull Context context) {
        super(context);
    }

    public COUIToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
