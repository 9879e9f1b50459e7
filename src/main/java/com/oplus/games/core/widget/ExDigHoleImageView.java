/*
 * Image view that, when enabled, clips a circular hole out of everything it draws; the centre and
 * radius come from XML attributes. The circle path is built lazily on the first draw and cached.
 * In right-to-left layouts, its x centre is measured from the right edge instead. Clipping is
 * applied before super.draw, so the hole cuts through the background and the image alike.
 */
package com.oplus.games.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.core.R;

public class ExDigHoleImageView extends RoundImageView {
    private int centerX;
    private int centerY;
    private int radius;
    private Path holePath;
    /**
     * On by default; the setter invalidates only on an actual change, so repeated calls with the
     * same value cause no redraw.
     */
    private boolean digHoleEnabled = true;

    public ExDigHoleImageView(@NonNull Context context) {
        this(context, null);
    }

    public ExDigHoleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExDigHoleImageView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attrs, centre and radius stay 0, and draw never builds a path because it
        // requires radius > 0, so instances created in code show no hole.
        if (attrs == null) {
            return;
        }

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DigHoleImageView);
        centerX = typedArray.getDimensionPixelSize(R.styleable.DigHoleImageView_center_x, 0);
        centerY = typedArray.getDimensionPixelSize(R.styleable.DigHoleImageView_center_y, 0);
        radius = typedArray.getDimensionPixelSize(R.styleable.DigHoleImageView_radius, 0);
        typedArray.recycle();
    }

    public void setDigHoleEnabled(boolean digHole) {
        if (digHoleEnabled != digHole) {
            this.digHoleEnabled = digHole;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (digHoleEnabled) {
            // Built once, then cached: width and layout direction are read only at that moment, so
            // later size or direction changes don't move the hole. With width 200 and center_x 30
            // in RTL, the centre x is 170.
            if (holePath == null && radius > 0) {
                holePath = new Path();
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    holePath.addCircle(getWidth() - centerX, centerY, radius, Path.Direction.CW);
                } else {
                    holePath.addCircle(centerX, centerY, radius, Path.Direction.CW);
                }
            }


            if (holePath != null) {
                // clipOutPath exists from API 26 (O); older levels get the same region through the
                // DIFFERENCE clip op.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutPath(holePath);
                } else {
                    canvas.clipPath(holePath, Region.Op.DIFFERENCE);
                }
            }
        }
        super.draw(canvas);
    }
}
