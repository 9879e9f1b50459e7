package com.garberex.appcompat.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the maker's UI kit page dots (not available): one dot per page, the current one dark. */
public class COUIPageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public COUIPageIndicator(Context context) {
        this(context, null);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDotsCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float dot() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * dot() * 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((int) (dot() * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dot();
        float start = (getWidth() - count * d * 2) / 2f + d;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF333333 : 0xFFBDBDBD);
            canvas.drawCircle(start + i * d * 2, getHeight() / 2f, d / 2, paint);
        }
    }
}
