/*
 * Draws a ring as consecutive arcs, one per percentage given to setProportions, starting at twelve
 * o'clock and running clockwise. setProportions copies the list and the last segment's colour
 * index, then invalidates. onDraw rebuilds the stroke width and the arc rectangle from the current
 * size on every pass, so nothing depends on a size-change callback. getProportionColorSize reports
 * how many palette entries there are.
 */
package com.oplus.games.mygames.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oplus.games.mygames.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring split into the most-played games' shares: segment i in colour i, the last segment in the
 * colour at the given index (the list's own colour order, as MostPlayedAdapter uses it).
 */
public class RingProportionView extends View {
    /**
     * Colour resource ids, resolved on each draw. Index 0 is the histogram colour. Any index past
     * the end falls back to the last entry.
     */
    private static final int[] COLORS = {
            R.color.histogram_common_color, R.color.ring_proportion1, R.color.ring_proportion2,
            R.color.ring_proportion3, R.color.ring_proportion4, R.color.ring_proportion5,
            R.color.ring_proportion6, R.color.ring_proportion7, R.color.ring_proportion8,
            R.color.ring_proportion9, R.color.ring_proportion10};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * The view keeps its own list, and addAll copies the caller's elements into it. Later edits to
     * the caller's list don't reach the ring until setProportions runs again.
     */
    private final List<Integer> proportions = new ArrayList<>();
    /**
     * Palette index used only by the final entry of proportions.
     */
    private int lastIndex;

    public RingProportionView(Context context) {
        this(context, null);
    }

    public RingProportionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public static int getProportionColorSize() {
        return COLORS.length;
    }

    /** Percentages of the ring; null or empty clears it. */
    public void setProportions(List<Integer> percents, int lastProportionIndex) {
        proportions.clear();
        if (percents != null) {
            proportions.addAll(percents);
        }
        lastIndex = lastProportionIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 160dp. At density 3.0 that is 480px, which resolveSize then caps to an AT_MOST
        // limit or replaces with an EXACTLY size.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is an eighth of the shorter side, so a 480 by 480 view gets a 60px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        // The stroke is centred on the arc path, so the rectangle is inset by half a stroke on
        // each side. For 480px, side is 420 and the rectangle runs from 30 to 450.
        float side = Math.min(getWidth(), getHeight()) - stroke;
        bounds.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        // -90 degrees is twelve o'clock, and drawArc sweeps clockwise from there.
        float start = -90f;
        for (int i = 0; i < proportions.size(); i++) {
            // Only the last segment takes lastIndex. Earlier segments use their own position, so
            // segment 2 gets COLORS[2].
            int color = i == proportions.size() - 1 ? lastIndex : i;
            paint.setColor(ContextCompat.getColor(getContext(), COLORS[Math.min(color, COLORS.length - 1)]));
            // Percent to degrees, so 25 becomes 90. A total under 100 leaves a gap, and a total
            // over 100 overlaps the start.
            float sweep = proportions.get(i) * 3.6f;
            canvas.drawArc(bounds, start, sweep, false, paint);
            start += sweep;
        }
    }
}
