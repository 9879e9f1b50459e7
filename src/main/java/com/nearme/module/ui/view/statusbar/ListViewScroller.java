/*
 * Animates a ListView back to its first item in two steps: when the list is far down it jumps to a
 * nearby position, then it smooth-scrolls the measured remaining distance. scrollToTop measures
 * that distance with measureOffset and posts this Runnable for the next animation frame. run
 * performs the jump and reposts itself, or does the smooth scroll and clears the state once the
 * duration has passed. The scrolling flag makes further scrollToTop calls return until that reset.
 */
package com.nearme.module.ui.view.statusbar;

import android.view.View;
import android.widget.ListView;

import com.nearme.common.util.DeviceUtil;

public class ListViewScroller implements Runnable {

    private final ListView listView;
    /**
     * Number of leading items to measure; 0 means measure until their height fills the list's
     * visible height. duration is the smooth-scroll length in milliseconds, 600 by default.
     */
    private final int limit;
    private final int duration;
    
    private int offset;
    private int targetPosition;
    private int firstItemTop;
    private boolean scrolling;

    public ListViewScroller(ListView listView) {
        this.offset = 0;
        this.targetPosition = 0;
        this.firstItemTop = 0;
        this.scrolling = false;
        this.listView = listView;
        this.limit = 0;
        this.duration = 600;
    }
    
    public ListViewScroller(ListView listView, int limit, int duration) {
        this.offset = 0;
        this.targetPosition = 0;
        this.firstItemTop = 0;
        this.scrolling = false;
        this.listView = listView;
        this.limit = limit;
        this.duration = duration;
    }

    /**
     * Sums the heights of items from position 0 until the limit, the list height or the first
     * visible position is reached. Example with limit 0, 100px items, no divider or padding, first
     * visible position 2 and its top at -30: the loop stops at index 2 with height 200,
     * firstItemTop becomes -30, so targetPosition is 2 and offset is 230, the distance back to the
     * top.
     */
    private void measureOffset() {
        View firstView = listView.getChildAt(0);
        int visibleItemCount = listView.getFirstVisiblePosition();
        
        int height = 0;
        int index = 0;
        while (visibleItemCount != 0) {
            height += measureItemHeight(index) + listView.getDividerHeight();
            index++;
            if (limit == 0) {
                if (height >= listView.getHeight()) {
                    break;
                }
                if (index >= visibleItemCount) {
                    break;
                }
            } else {
                if (index >= limit) {
                    break;
                }
                if (index >= visibleItemCount) {
                    break;
                }
            }
        }
        
        firstItemTop = 0;
        // The partly scrolled first child counts toward the offset only when every item above the
        // visible ones was measured.
        if (visibleItemCount <= index) {
            firstItemTop = firstView.getTop();
        }
        targetPosition = index;
        offset = height + listView.getPaddingTop() - firstItemTop;
    }
    
    /**
     * Builds a fresh view from the adapter and measures it with the list's inner width as the
     * upper limit and an unspecified height; if measuring gives 0 it falls back to the view's
     * laid-out height.
     */
    private int measureItemHeight(int index) {
        int height = 0;
        
        View item = listView.getAdapter().getView(index, null, listView);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() - listView.getPaddingStart() - listView.getPaddingEnd(),
                View.MeasureSpec.AT_MOST);
        if (item != null) {
            item.measure(widthMeasureSpec, heightMeasureSpec);
            height = item.getMeasuredHeight();
            if (height <= 0) {
                height = item.getHeight();
            }
        }
        return height;
    }
    
    private void reset() {
        scrolling = false;
        offset = 0;
        targetPosition = 0;
        firstItemTop = 0;
    }

    public void scrollToTop() {
        if (DeviceUtil.getOSIntVersion() <= 16) {
            listView.setSelection(0);
            return;
        }
        
        if (scrolling) {
            return;
        }
        scrolling = true;
        
        if ((listView == null)
                || (listView.getAdapter() == null)
                || (listView.getAdapter().getCount() <= 0)) {
            reset();
            return;
        }
        
        View firstItem = listView.getChildAt(0);
        if (firstItem == null) {
            reset();
            return;
        }

        boolean atTop = listView.getFirstVisiblePosition() == 0 && firstItem.getTop() == listView.getPaddingTop();
        if (atTop) {
            reset();
            return;
        } else {
            measureOffset();
        }
        
        // A zero-distance smooth scroll ends any list scroll still running before the jump.
        listView.smoothScrollBy(0, 0);
        listView.postOnAnimation(this);
    }

    @Override
    public void run() {
        if (DeviceUtil.getOSIntVersion() < 16) {
            return;
        }
        
        // Far down the list: jump so targetPosition sits at the top, remove the padding and
        // first-item terms from the offset, and try again next frame. Example: first visible 20,
        // target 3, offset 300 with no padding; jump to 3, then on the next frame scroll smoothly
        // up 300px.
        if (listView.getFirstVisiblePosition() > targetPosition) {
            listView.setSelectionFromTop(targetPosition, 0);
            offset = offset - listView.getPaddingTop() + firstItemTop;
            listView.postOnAnimation(this);
        } else {
            listView.smoothScrollBy(-offset, duration);
            // Reset runs after the animation's duration, which lets scrollToTop run again.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            }, duration);
        }
    }

}
