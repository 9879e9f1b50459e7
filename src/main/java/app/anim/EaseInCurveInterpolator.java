/*
 * Passes control points (0.3, 0) and (1, 1) to PathInterpolator, so motion starts slowly and
 * gathers speed towards the end.
 */
package app.anim;

import android.view.animation.PathInterpolator;

public class EaseInCurveInterpolator extends PathInterpolator {

    private static final float startX = 0.3f;
    private static final float startY = .0f;
    private static final float endX = 1f;
    private static final float endY = 1.0f;

    public EaseInCurveInterpolator() {
        super(startX, startY, endX, endY);
    }
}
