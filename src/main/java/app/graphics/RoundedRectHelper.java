/*
 * Builds a closed android.graphics.Path for a rectangle whose chosen corners are rounded. The
 * outline starts at the midpoint of the top edge and runs clockwise through the top-right,
 * bottom-right, bottom-left and top-left corners. Each rounded corner is a straight run followed
 * by three joined cubic curves whose points are fixed multiples of radius/100. Each sharp corner
 * is a single line to the corner point. The convenience overloads round all four corners and take
 * bounds from a Rect or RectF.
 */
package app.graphics;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundedRectHelper {
    public static Path createRoundedRect(float left, float top, float right, float bottom, float radius) {
        return createRoundedRectPath(left, top, right, bottom, radius, true, true, true, true);
    }

    public static Path createRoundedRectPath(float left, float top, float right, float bottom, float radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        Path path = new Path();
        // A negative radius is treated as zero, which shrinks every corner offset to zero, so the
        // path traces the plain rectangle.
        if (radius < 0.0F) {
            radius = 0.0F;
        }

        float width = right - left;
        float height = bottom - top;
        // Half sides bound each corner: the straight runs are clamped so that a corner never
        // reaches past the middle of an edge.
        float widthEmptyArea = width / 2.0F;
        float heightEmptyArea = height / 2.0F;
        // 圆角半径相对半边长较大时，调整曲线控制点的系数
        float widthP = 1.0F;
        float heightP = 1.0F;
        // The ratio is the radius over the shorter half side. Example: width 200, height 100 and
        // radius 35 give half sides 100 and 50 and a ratio of 0.7, so widthP = 1 - (0.2 / 0.4) *
        // 0.13877845 ≈ 0.9306. The factor stays at about 0.8612 from ratio 0.9 up. A zero width or
        // height makes the ratio infinite for any positive radius, which selects that capped
        // value.
        if ((double) (radius / Math.min(widthEmptyArea, heightEmptyArea)) > 0.5) {
            widthP = 1.0F - Math.min(1.0F, (radius / Math.min(widthEmptyArea, heightEmptyArea) - 0.5F) / 0.4F) * 0.13877845F;
        }

        // With the same ratio of 0.7, heightP = 1 + (0.1 / 0.3) * 0.042454004 ≈ 1.0142, capped at
        // about 1.0425. Whatever the names suggest, widthP scales the straight-run length (128.19)
        // on both axes, and heightP scales the nearest control point (83.62).
        if (radius / Math.min(widthEmptyArea, heightEmptyArea) > 0.6F) {
            heightP = 1.0F + Math.min(1.0F, (radius / Math.min(widthEmptyArea, heightEmptyArea) - 0.6F) / 0.3F) * 0.042454004F;
        }

        path.moveTo(left + widthEmptyArea, top);
        if (!rightTop) {
            path.lineTo(left + width, top);
        } else {
            // With the example values the run is 128.19 * 0.35 * 0.9306 ≈ 41.75, so with left at 0
            // the top edge runs straight to x ≈ 158.25. The max keeps that point from doubling
            // back past the midpoint when a corner is wider than half the edge.
            float rightTopWidth = 128.19F * (radius / 100.0F) * widthP;
            path.lineTo(Math.max(widthEmptyArea, width - rightTopWidth) + left, top);
            float rightTopHeight = 83.62F * (radius / 100.0F) * heightP;
            // The three curves are mirror images across the corner's diagonal, with the x and y
            // offsets swapped. The inner points ignore both factors; only the outer control points
            // use heightP, and only the end points use widthP.
            path.cubicTo(left + width - rightTopHeight, top, left + width - 67.45F * (radius / 100.0F), top + 4.64F * (radius / 100.0F), left + width - 51.16F * (radius / 100.0F), top + 13.36F * (radius / 100.0F));
            path.cubicTo(left + width - 34.86F * (radius / 100.0F), top + 22.07F * (radius / 100.0F), left + width - 22.07F * (radius / 100.0F), top + 34.86F * (radius / 100.0F), left + width - 13.36F * (radius / 100.0F), top + 51.16F * (radius / 100.0F));
            // The corner ends on the right edge at top + min(heightEmptyArea, run), which is the
            // vertical counterpart of the clamp on the top edge.
            path.cubicTo(left + width - 4.64F * (radius / 100.0F), top + 67.45F * (radius / 100.0F), left + width, top + rightTopHeight, left + width, top + Math.min(heightEmptyArea, rightTopWidth));
        }

        if (!rightBottom) {
            path.lineTo(left + width, top + height);
        } else {
            // x1, x2 and x3 all lie on the right edge. y2 is where the straight run down the right
            // side stops, and y3 is the first control point above the corner.
            float x3 = left + width;
            float y1 = top + Math.max(heightEmptyArea, height - 128.19F * (radius / 100.0F) * widthP);
            float x2 = x3;
            float y2 = y1;
            float x1 = x3;
            float y3 = top + height - 83.62F * (radius / 100.0F) * heightP;
            path.lineTo(x2, y2);
            path.cubicTo(x1, y3, left + width - (float) 4.64 * (radius / 100.0F), top + height - 67.45F * (radius / 100.0F), left + width - (float) 13.36 * (radius / 100.0F), top + height - 51.16F * (radius / 100.0F));
            path.cubicTo(left + width - (float) 22.07 * (radius / 100.0F), top + height - 34.86F * (radius / 100.0F), left + width - (float) 34.86 * (radius / 100.0F), top + height - 22.07F * (radius / 100.0F), left + width - (float) 51.16 * (radius / 100.0F), top + height - 13.36F * (radius / 100.0F));
            path.cubicTo(left + width - (float) 67.45 * (radius / 100.0F), top + height - 4.64F * (radius / 100.0F), left + width - (float) 83.62 * (radius / 100.0F) * heightP, top + height, left + Math.max(widthEmptyArea, width - (float) 128.19 * (radius / 100.0F) * widthP), top + height);
        }

        if (!leftBottom) {
            path.lineTo(left, top + height);
        } else {
            // The run is measured from the left here, so min takes the place of max to keep the
            // point on the near side of the midpoint.
            path.lineTo(left + Math.min(widthEmptyArea, (float) 128.19 * (radius / 100.0F) * widthP), top + height);
            path.cubicTo(left + (float) 83.62 * (radius / 100.0F) * heightP, top + height, left + 67.45F * (radius / 100.0F), top + height - 4.64F * (radius / 100.0F), left + 51.16F * (radius / 100.0F), top + height - 13.36F * (radius / 100.0F));
            path.cubicTo(left + 34.86F * (radius / 100.0F), top + height - 22.07F * (radius / 100.0F), left + 22.07F * (radius / 100.0F), top + height - 34.86F * (radius / 100.0F), left + 13.36F * (radius / 100.0F), top + height - 51.16F * (radius / 100.0F));
            path.cubicTo(left + 4.64F * (radius / 100.0F), top + height - 67.45F * (radius / 100.0F), left, top + height - 83.62F * (radius / 100.0F) * heightP, left, top + Math.max(heightEmptyArea, height - 128.19F * (radius / 100.0F) * widthP));
        }

        if (!leftTop) {
            path.lineTo(left, top);
        } else {
            path.lineTo(left, top + Math.min(heightEmptyArea, 128.19F * (radius / 100.0F) * widthP));
            path.cubicTo(left, top + 83.62F * (radius / 100.0F) * heightP, left + 4.64F * (radius / 100.0F), top + 67.45F * (radius / 100.0F), left + 13.36F * (radius / 100.0F), top + 51.16F * (radius / 100.0F));
            path.cubicTo(left + 22.07F * (radius / 100.0F), top + 34.86F * (radius / 100.0F), left + 34.86F * (radius / 100.0F), top + 22.07F * (radius / 100.0F), left + 51.16F * (radius / 100.0F), top + 13.36F * (radius / 100.0F));
            // If the run is shorter than half the width, this corner ends left of the starting
            // midpoint and close() adds the last straight piece. Otherwise it ends on the midpoint
            // itself.
            path.cubicTo(left + 67.45F * (radius / 100.0F), top + 4.64F * (radius / 100.0F), left + 83.62F * (radius / 100.0F) * heightP, top, left + Math.min(widthEmptyArea, 128.19F * (radius / 100.0F) * widthP), top);
        }

        path.close();
        return path;
    }

    /**
     * The integer Rect bounds are widened to float, and all four corners are rounded.
     */
    public static Path createRoundedRect(Rect rect, float radius) {
        return createRoundedRect((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom, radius);
    }

    public static Path createRoundedRect(RectF rect, float radius) {
        return createRoundedRect(rect.left, rect.top, rect.right, rect.bottom, radius);
    }
}
