/*
 * Image view that rounds selected corners by drawing the whole view into an offscreen ARGB bitmap,
 * punching each chosen corner with a DST_OUT paint, then copying the bitmap to the real canvas.
 * Corner radii and which corners round come from XML attributes; without attrs, all four corners
 * round using the default dimen radius. A fresh bitmap is allocated and recycled on every draw.
 */
package com.oplus.games.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.oplus.games.core.R;

public class RoundRectImageView extends AppCompatImageView {

    /**
     * Field initialisers run after the super constructor returns, so getContext() is available
     * here; both radii start from the same dimen.
     */
    private int roundHeight = getContext().getResources().getDimensionPixelSize(R.dimen.round_rect_img_radius);
    private int roundWidth = roundHeight;

    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;
    private Paint cornerPaint, layerPaint;


    public RoundRectImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);
            roundWidth = a.getDimensionPixelSize(R.styleable.RoundRectImageView_round_width, roundWidth);
            roundHeight = a.getDimensionPixelSize(R.styleable.RoundRectImageView_round_height, roundHeight);

            // When attrs are given, each corner defaults to false, unlike the true field defaults,
            // so XML use must opt each corner in.
            roundTopLeft = a.getBoolean(R.styleable.RoundRectImageView_round_top_left, false);
            roundTopRight = a.getBoolean(R.styleable.RoundRectImageView_round_top_right, false);
            roundBottomLeft = a.getBoolean(R.styleable.RoundRectImageView_round_bottom_left, false);
            roundBottomRight = a.getBoolean(R.styleable.RoundRectImageView_round_bottom_right, false);
            a.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever the path is painted; the colour only supplies
        // opaque alpha, so each corner shape erases the area outside its arc.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {

        // createBitmap throws IllegalArgumentException for a zero width or height, so draw relies
        // on the view having been laid out with a non-empty size.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas cornerCanvas = new Canvas(bitmap);

        // Drawing into the offscreen canvas limits the DST_OUT erase to this view's pixels rather
        // than whatever the parent drew beneath it.
        super.draw(cornerCanvas);

        if (roundTopLeft) drawTopLeftCorner(cornerCanvas);
        if (roundTopRight) drawTopRightCorner(cornerCanvas);
        if (roundBottomLeft) drawBottomLeftCorner(cornerCanvas);
        if (roundBottomRight) drawBottomRightCorner(cornerCanvas);
        canvas.drawBitmap(bitmap, 0, 0, layerPaint);
        bitmap.recycle();

    }

    private void drawBottomLeftCorner(Canvas canvas) {
        final Path path = new Path();
        // Traces the area between the corner square and the arc. With height 100 and radius 16:
        // down from (0,84) to (0,100), right to (16,100), then along the oval (0,68)-(32,100) from
        // 90° sweeping 90° back up to (0,84).
        path.moveTo(0, getHeight() - roundHeight);
        path.lineTo(0, getHeight());
        path.lineTo(roundWidth, getHeight());
        path.arcTo(new RectF(0, getHeight() - roundHeight * 2, roundWidth * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        final Path path = new Path();
        path.moveTo(0, roundHeight);
        path.lineTo(0, 0);
        path.lineTo(roundWidth, 0);
        // The arc starts at the top of the oval, (roundWidth, 0), and sweeps counter-clockwise to
        // its left side, (0, roundHeight), which closes the wedge.
        path.arcTo(new RectF(0, 0, roundWidth * 2, roundHeight * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        final Path path = new Path();
        path.moveTo(getWidth() - roundWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - roundHeight);
        // The arc runs from 0°, the right edge point (width, height − roundHeight), clockwise to
        // 90°, the bottom point (width − roundWidth, height).
        path.arcTo(new RectF(getWidth() - 2 * roundWidth, getHeight() - 2 * roundHeight, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        final Path path = new Path();
        path.moveTo(getWidth(), roundHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - roundWidth, 0);
        // The arc runs from −90°, the top point (width − roundWidth, 0), clockwise to 0°, the
        // right edge point (width, roundHeight).
        path.arcTo(new RectF(getWidth() - 2 * roundWidth, 0, getWidth(), 0 + 2 * roundHeight), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
}
