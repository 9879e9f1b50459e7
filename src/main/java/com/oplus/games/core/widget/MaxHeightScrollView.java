/*
 * ScrollView that caps its own measured height, 183dp by default, and forwards scroll changes to
 * an optional listener. onMeasure rewrites the height spec to AT_MOST the smaller of the cap and
 * the parent's offered size before delegating to ScrollView.
 */
package com.oplus.games.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.oplus.games.core.utils.DensityUtilsKt;

/**
 * 最大高度限制的ScrollView
 */

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;
    private ScrollViewListener listener = null;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Default cap converted from dp; setMaxHeight later takes a value already in pixels.
        maxHeight = DensityUtilsKt.intDpToPx(183, context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A cap of 0 or less disables the limit and leaves the parent spec untouched. With a cap
        // of 549px and a parent offering EXACTLY 800, the spec becomes AT_MOST 549, so shorter
        // content can measure smaller.
        if (maxHeight > 0) {
            height = Math.min(maxHeight, height);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 滑动回调
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            // Runs after ScrollView's own handling, with the new and previous scroll offsets in
            // pixels.
            listener.onScrollChanged2(this , l , t , oldl , oldt);
        }
    }

    /**
     * 设置最大高度
     */
    public void setMaxHeight(int maxHeight){
        // The value is in pixels; requestLayout makes the new cap apply on the next measure pass.
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.listener = scrollViewListener;
    }

    public interface ScrollViewListener{
        void onScrollChanged2(MaxHeightScrollView scrollView, int x, int y, int oldx, int oldy);
    }

}
