/*
 * Makes the WebView a nested-scrolling child, so vertical drags are offered to a nested-scrolling
 * parent both before and after the page takes its share. Each NestedScrollingChild method
 * delegates to one NestedScrollingChildHelper, which every constructor creates. onTouchEvent
 * starts a vertical nested scroll on ACTION_DOWN and exchanges each move's delta with the parent
 * through pre-scroll and scroll dispatch. It stops the nested scroll on up, on cancel or on a
 * second pointer. totalOffset keeps event coordinates consistent while the parent moves the view.
 */
package com.nearme.webplus.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends BaseWebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();
    private NestedScrollingChildHelper childHelper;
    private int lastTouchY;
    /**
     * Sum of the window offsets the parent has reported since the last ACTION_DOWN; it is added to
     * every incoming event's y.
     */
    private int totalOffset; 
    /**
     * Reused for each dispatch; index 1 holds the vertical value.
     */
    private final int[] nestedOffset = new int[2];
    private final int[] nestedConsumed = new int[2];

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScroll();
    } 

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNestedScroll();
    }
    
    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScroll();
    }
    
    private void initNestedScroll() {
        // The helper must exist before setNestedScrollingEnabled runs, because that override calls
        // it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }
    
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
 
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {  
        boolean result=false;
        try {
            // Copied before the offset below is applied, so the copy keeps the raw y and is then
            // shifted only by this move's parent offsets.
            MotionEvent trackedEvent = MotionEvent.obtain(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                totalOffset = 0;
            }

            // Read before the offset is applied, so lastTouchY and deltaY work in raw view
            // coordinates.
            int y = (int) event.getY();
            event.offsetLocation(0, totalOffset);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = y;
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    result = super.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Positive when the finger moves up: a lastTouchY of 500 and a y of 460 give
                    // 40. If the parent then consumes 30 in pre-scroll, 10 remains.
                    int deltaY = lastTouchY - y;

                    if (dispatchNestedPreScroll(0, deltaY, nestedConsumed, nestedOffset)) {
                        deltaY -= nestedConsumed[1];
                        trackedEvent.offsetLocation(0, nestedOffset[1]);
                        totalOffset += nestedOffset[1];
                    }

                    int oldY = getScrollY();
					lastTouchY = y - nestedOffset[1];
					// Clamps at the top of the page. With scrollY 5 and deltaY -20, newScrollY is
					// 0, dyConsumed is -5, and dyUnconsumed is -15, which is offered to the
					// parent.
					int newScrollY = Math.max(0, oldY + deltaY);
					int dyConsumed = newScrollY - oldY;
					int dyUnconsumed = deltaY - dyConsumed;

                    if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, nestedOffset)) {
                        lastTouchY -= nestedOffset[1];
                        trackedEvent.offsetLocation(0, nestedOffset[1]);
                        totalOffset += nestedOffset[1];
                    }

                    // The WebView receives the move only when the parent neither consumed part of
                    // it nor moved the view; otherwise result stays false.
                    if (nestedConsumed[1] == 0 && nestedOffset[1] == 0) {
                        result = super.onTouchEvent(trackedEvent);
                        trackedEvent.recycle();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    stopNestedScroll();
                    result = super.onTouchEvent(event);
                    break;
            }
        } catch (Throwable e) {
            // Errors are printed rather than thrown, and result keeps whatever value it had when
            // the error occurred.
            e.printStackTrace();
        }
        return result;
    }  

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
