/*
 * Resizes the activity's first content child so it stays above the soft keyboard. The constructor
 * takes that child, registers a global layout listener on it, and records the child's original
 * layout height. Each layout pass measures the window's visible frame. Only when that height has
 * changed since the last pass does it either shrink the child to the visible area or restore the
 * saved height. When immersion is enabled, the navigation bar height is added on top of the
 * shrunken height.
 */
package com.oplus.games.explore.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.oplus.games.core.utils.ScreenUtils;

public class ImmersiveLayoutAdjuster {

    private View contentView;
    private int originalContentHeight;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    private boolean immersionEnabled;

    private Activity activity;

    public ImmersiveLayoutAdjuster(Activity activity, boolean isImmersionEnable) {
        this.activity = activity;
        this.immersionEnabled = isImmersionEnable;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayout();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // This is the layout parameter value, so it may be a constant such as MATCH_PARENT rather
        // than a pixel count; restoring it puts back exactly what the layout first declared.
        originalContentHeight = contentLayoutParams.height;
    }

    public static ImmersiveLayoutAdjuster create(Activity activity) {
        return new ImmersiveLayoutAdjuster(activity, true);
    }

    public static ImmersiveLayoutAdjuster createWithImmersion(Activity activity, boolean isImmersionEnable) {
        return new ImmersiveLayoutAdjuster(activity, isImmersionEnable);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first pass always adjusts. Later passes with the
        // same visible height do nothing.
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keypadHeight = rootHeight - visibleHeight;
            // A covered area larger than a quarter of the root counts as a keyboard. Example: root
            // 2400, visible 1400 gives keypad 1000 > 600, so the height becomes 1400. Visible 2300
            // gives 100 < 600, so the original height is restored.
            if (keypadHeight > rootHeight / 4) {
                contentLayoutParams.height = rootHeight - keypadHeight;
                if (immersionEnabled) {
                    contentLayoutParams.height = contentLayoutParams.height + ScreenUtils.getNavigationBarHeight(activity);
                }
            } else {
                contentLayoutParams.height = originalContentHeight;
            }
            // requestLayout triggers another global layout pass, but the visible height is
            // recorded just after, so that pass finds no change and stops.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

}
