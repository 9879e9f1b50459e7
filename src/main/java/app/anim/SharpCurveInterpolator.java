/*
 * Passes control points (0.3, 0) and (0.1, 1) to PathInterpolator, so the curve starts flat and
 * then climbs sharply.
 */
package app.anim;

import android.view.animation.PathInterpolator;

public class SharpCurveInterpolator extends PathInterpolator {

    private static final float startX = 0.3f;
    private static final float startY = .0f;
    private static final float endX = 0.1f;
    private static final float endY = 1.0f;

    public SharpCurveInterpolator() {
        super(startX, startY, endX, endY);
    }
}
