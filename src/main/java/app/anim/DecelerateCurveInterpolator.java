/*
 * Passes fixed control points (0, 0) and (0.1, 1) to PathInterpolator, giving a curve that rises
 * steeply at first and then flattens.
 */
package app.anim;

import android.view.animation.PathInterpolator;

public class DecelerateCurveInterpolator extends PathInterpolator {

    private static final float startX = 0.0f;
    private static final float startY = .0f;
    private static final float endX = 0.1f;
    private static final float endY = 1.0f;

    public DecelerateCurveInterpolator() {
        super(startX, startY, endX, endY);
    }
}
