/*
 * A RecyclerView with a height cap. The maxHeight attribute is read from XML, and onMeasure
 * replaces the parent's height spec with an AT_MOST spec of that size, so the list wraps its
 * content up to the cap.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.COUIRecyclerView;

import com.platform.usercenter.account.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaxHeightRecyclerView extends COUIRecyclerView {
    /**
     * Stays 0 when the attribute is unset or when the context-only constructor skips initialize; 0
     * turns the cap off.
     */
    private int mHeightMax;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.customRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which are negative
        // constants and so leave the cap off in onMeasure.
        mHeightMax = styledAttributes.getLayoutDimension(R.styleable.customRecyclerView_maxHeight, mHeightMax);
        styledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a cap of 300 px, 500 px of content measures as 300 and 120 px measures as
        // 120; a positive cap ignores the parent's height spec entirely.
        int expandSpec = mHeightMax > 0
                ? MeasureSpec.makeMeasureSpec(mHeightMax, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
