/*
 * Drives a divider line inside an AppBarLayout from the scroll position of a list placed below it
 * in a CoordinatorLayout. On a vertical nested scroll start, onStartNestedScroll caches the app
 * bar's size, its divider and the scrolling target once, then registers a scroll listener on the
 * target, but it never claims the scroll itself. Each scroll event reaches onListScroll, which
 * reads the cached fields and sets the divider's alpha and width from the list's vertical offset.
 * Until a nested scroll has started, these fields stay zero or null and nothing changes.
 */
package com.oplus.games.core.behaviors;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.oplus.games.core.R;

public class SecondToolbarRecycleviewBehavior extends CoordinatorLayout.Behavior<AppBarLayout> implements AbsListView.OnScrollListener {

    private int lastTranslation;
    private int commonMargin;
    private int scrollHeight;
    private int translationY;
    private View dividerView;
    private ViewGroup.LayoutParams layoutParams;
    private View scrollView;
    private Context context;
    /**
     * Measured app bar height. It is zero until the first started nested scroll, and that zero
     * triggers the one-time setup in onStartNestedScroll.
     */
    private int appBarHeight;
    private int appBarWidth;
    private int scrollOffset;
    private int minOffset;
    /**
     * App bar height minus half the scroll height. Below this offset the divider is fully opaque.
     */
    private int collapseThreshold;

    /**
     * Only the constructor that takes attributes calls this, so an instance built with the
     * no-argument constructor keeps commonMargin and scrollHeight at zero.
     */
    private void init(Context context) {
        commonMargin = context.getResources().getDimensionPixelOffset(R.dimen.NXcommon_margin);
        scrollHeight = context.getResources().getDimensionPixelOffset(R.dimen.NXstandard_scroll_height);
        minOffset = 0;
    }

    public SecondToolbarRecycleviewBehavior() {
    }

    public SecondToolbarRecycleviewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void onListScroll() {
        // App bar height minus the list's scroll distance; only a RecyclerView reports that
        // distance here, so other lists leave the divider as it is. Height 200 scrolled 50 gives 150.
        if (!(scrollView instanceof RecyclerView)) {
            return;
        }
        scrollOffset = appBarHeight - ((RecyclerView) scrollView).computeVerticalScrollOffset();
        translationY = 0;
        // Fade the divider in as the list scrolls under the toolbar
        if (dividerView != null) {
            // With appBarHeight 200 and scrollHeight 80 the threshold is 160. A scrollOffset of
            // 150 gives translation 40 and alpha 1, 180 gives 20 and alpha 0.5, and an unscrolled
            // list (200) gives 0 and alpha 0.
            if (scrollOffset < collapseThreshold) {
                translationY = scrollHeight / 2;
            } else if (scrollOffset > appBarHeight) {
                translationY = 0;
            } else {
                translationY = appBarHeight - scrollOffset;
            }
            lastTranslation = translationY;
            float alpha = (float) Math.abs(lastTranslation) / (scrollHeight / 2);
            dividerView.setAlpha(alpha);
        }

        // Widen the divider from the margins to the full toolbar width
        if (dividerView != null) {
            // minOffset is 0, so this branch runs only for a negative scrollOffset. scrollHeight -
            // scrollHeight / 2 is the larger half, which is 41 when scrollHeight is 81.
            if (scrollOffset < minOffset) {
                translationY = scrollHeight - scrollHeight / 2;
            } else if (scrollOffset > appBarHeight - scrollHeight / 2) {
                translationY = 0;
            } else {
                translationY = appBarHeight - scrollHeight / 2 - scrollOffset;
            }
            lastTranslation = translationY;
            float alpha = (float) Math.abs(lastTranslation) / (scrollHeight - scrollHeight / 2);
            // With appBarWidth W, appBarHeight 200 and scrollHeight 80: a scrollOffset of 140
            // gives alpha 0.5 and width W - commonMargin, 120 gives alpha 1 and the full W, and
            // above 160 alpha is 0, leaving one margin on each side.
            layoutParams.width = (int) (appBarWidth - 2 * commonMargin * (1 - alpha));
            // Reassigning the params makes the view request a new layout, so the new width takes
            // effect.
            dividerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull final AppBarLayout child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int nestedScrollAxes,
                                       int type) {
        // Starts only for vertical scrolls whose target leaves at most the app bar's height of the
        // coordinator uncovered. For example, a coordinator of 1000, a target of 850 and an app
        // bar of 200 give 150, which is at most 200.
        final boolean started = ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0)
                && coordinatorLayout.getHeight() - directTargetChild.getHeight() <= child.getHeight();
        if (started) {
            // Setup runs while appBarHeight is unset. If the app bar is not yet measured, its
            // height reads 0 and the setup repeats on the next start. scrollView keeps the first
            // target, and onListScroll reads that one even after later starts register their own
            // target.
            if (appBarHeight <= 0) {
                context = coordinatorLayout.getContext();
                appBarHeight = child.getMeasuredHeight();
                collapseThreshold = appBarHeight - scrollHeight / 2;
                scrollView = target;
                dividerView = child.findViewById(R.id.divider_line);
                if (dividerView != null) {
                    layoutParams = dividerView.getLayoutParams();
                }
                appBarWidth = child.getMeasuredWidth();
            }
            // View.setOnScrollChangeListener exists from API 23 and replaces any listener already
            // set on the target, so each started scroll installs it again. Older versions can only
            // listen to an AbsListView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        onListScroll();
                    }
                });
            } else if (target instanceof AbsListView) {
                ((AbsListView) target).setOnScrollListener(this);
            }
        }
        // Returning false declines the nested scroll, so CoordinatorLayout sends this behavior no
        // further nested scroll calls for the gesture. The divider is driven only through the
        // listener set above.
        return false;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Reached on the AbsListView path. onListScroll reads the cached scrollView rather than the
     * view passed here, and returns at once unless that view is a RecyclerView.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onListScroll();
    }
}
