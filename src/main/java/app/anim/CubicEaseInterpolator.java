/*
 * Passes fixed control points (0.33, 0) and (0.67, 1) to PathInterpolator, giving a symmetric
 * cubic Bezier ease that starts and ends slowly.
 */
package app.anim;

import android.view.animation.PathInterpolator;

/**
 * 运动曲线
 */

public class CubicEaseInterpolator extends PathInterpolator {

    private static final float startX = 0.33f;
    private static final float startY = .0f;
    private static final float endX = 0.67f;
    private static final float endY = 1.0f;

    public CubicEaseInterpolator() {
        super(startX, startY, endX, endY);
    }
}
