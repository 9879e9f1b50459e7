/*
 * Adds nothing to LinearInterpolator, so output equals input progress.
 */
package app.anim;

import android.view.animation.LinearInterpolator;

public class LinearCurveInterpolator extends LinearInterpolator {
}
