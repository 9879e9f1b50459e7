package com.oplus.games.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A specialized layout that provides collapse and expand animation.
 */
public class ExpandableLayout extends LinearLayout {

    /**
     * Always this layout itself, so the animation resizes the whole ExpandableLayout.
     */
    private View contentView;

    /**
     * Stays 0 until the posted measurement runs after the first layout. After that it is never
     * updated.
     */
    private int expandedHeight;

    private boolean expanded;

    private long animationDuration;

    /**
     * The pixel height the view animates to when collapsed; the default is 1.
     */
    private float retractRatio = 1F;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Animate the view height between the retract height and the expanded height,
     * starting after half of the given duration.
     */
    private void animateHeight(long animationDuration) {
        ValueAnimator animator;
        if (expanded) {
            // If this runs before the posted measurement, expandedHeight is still 0 and the
            // animation goes between the retract height and 0.
            animator = ValueAnimator.ofFloat(retractRatio, expandedHeight);
        } else {
            animator = ValueAnimator.ofFloat(expandedHeight, retractRatio);
        }

        // Half the duration is spent waiting and half animating. With the default of 200 ms, the
        // view waits 100 ms and then animates for 100 ms.
        animator.setDuration(animationDuration / 2L);

        long startDelay = animationDuration / 2L;
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();

                // The cast to int truncates, so the final frame lands on the whole-pixel target.
                ExpandableLayout.setViewHeight(contentView, (int) v);
            }

        });
        animator.start();
    }

    /**
     * Static method for change the height of view
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view must already have layout params, for example from a parent, or this throws a
        // NullPointerException.
        layoutParams.height = height;
        view.requestLayout();
    }

    private void init() {
        contentView = this;
        expanded = true;
        animationDuration = 200;
        measureExpandedHeight();
    }

    private void measureExpandedHeight() {
        // Posting defers the read until the view has gone through a layout pass, when its measured
        // height is known.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // Read the measured height once the view has been laid out.
                if (expandedHeight <= 0) {
                    expandedHeight = contentView.getMeasuredHeight();
                }
            }
        });
    }

    /**
     * Collapse the expandable area with animation.
     */
    public void collapse() {
        expanded = false;
        animateHeight(animationDuration);
    }

    /**
     * Expand the expandable area with animation.
     */
    public void expand() {
        expanded = true;
        animateHeight(animationDuration);
    }

    /**
     * 展开收起(不带动画)
     */
    public void setExpanded(boolean isExpand) {
        this.expanded = isExpand;
        if (!isExpand) {
            // Collapsing runs almost at once: a 5 ms delay, then 5 ms of animation. Passing true
            // only sets the flag and leaves the height unchanged.
            animateHeight(10);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Toggle the collapse/expand state.
     */
    public void toggle() {
        // Decides from the flag, not from the current height. A collapse or expand that is still
        // running is not taken into account.
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Set the duration of the expand/collapse animation.
     *
     * @param duration millisecond
     */
    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setRetractHeight(float retractHeight) {
        retractRatio = retractHeight;
    }
}
