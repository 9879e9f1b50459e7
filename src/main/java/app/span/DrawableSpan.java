/*
 * Draws a Drawable in place of a run of text, sized from the drawable's bounds and placed against
 * the font metrics by one of three alignments. getSize refreshes width and height from the bounds,
 * returns the width and widens the line's metrics to fit. draw then shifts the canvas to the
 * computed position, draws, and shifts back. Set bounds on the drawable before it is measured,
 * since all sizes come from them.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 扩展展示 drawable 的样式
 */

public class DrawableSpan extends ReplacementSpan {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({alignBottom, alignBaseline, alignCenter})
    public @interface AlignmentDef {
    }

    public static final int alignBottom = 0;
    public static final int alignBaseline = 1;
    public static final int alignCenter = 2;
    /**
     * Baseline alignment is used when none is given and by normalizeAlignment for unknown values.
     */
    private static final int alignDefault = alignBaseline;

    private final Drawable drawable;
    private final int alignment;
    /**
     * Refilled from the paint at each draw and reused, so drawing allocates no metrics object.
     */
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    private Rect bounds;
    private int width;
    private int height;

    public DrawableSpan(Drawable drawable) {
        this(drawable, alignDefault);
    }

    public DrawableSpan(Drawable drawable, @AlignmentDef int alignment) {
        this.drawable = drawable;
        this.alignment = alignment;

        updateBounds();
    }

    /**
     * Returns the value unchanged if it is one of the three constants, otherwise baseline
     * alignment; e.g. 7 becomes 1.
     */
    public static final int normalizeAlignment(@AlignmentDef int alignment) {
        switch (alignment) {
            case alignBaseline:
            case alignBottom:
            case alignCenter:
                return alignment;
        }

        return alignDefault;
    }

    /**
     * Gives the drawable's top edge relative to the baseline, negative meaning above it.
     */
    private int computeBaselineOffset(final Paint.FontMetricsInt metrics) {
        switch (alignment) {
            case alignBottom:
                return metrics.descent - height;
            // Centres within ascent-to-descent: ascent -20, descent 5, height 15 gives shift 5 and
            // offset -15, spanning -15 to 0.
            case alignCenter:
                final int descent = metrics.descent;
                final int ascent = metrics.ascent;
                final int vSpace = descent - ascent;
                final int shift = (vSpace - height) / 2;

                return ascent + shift;
        }

        // Baseline and any other value put the drawable's bottom on the baseline.
        return -height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Re-reads the bounds, so a later setBounds takes effect at the next getSize.
     */
    public void updateBounds() {
        this.bounds = drawable.getBounds();

        this.width = this.bounds.width();
        this.height = this.bounds.height();
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start,
                     final int end, float x, final int top, final int y, final int bottom,
                     final Paint paint) {

        paint.getFontMetricsInt(fontMetrics);

        final int baseline = y + computeBaselineOffset(fontMetrics);

        // The drawable paints at its own bounds, so a non-zero bounds left or top moves it further
        // from this origin.
        canvas.translate(x, baseline);
        drawable.draw(canvas);
        // Undoing the translation restores the canvas for whatever is drawn after this span.
        canvas.translate(-x, -baseline);
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
                       final Paint.FontMetricsInt metrics) {
        updateBounds();

        if (metrics == null) {
            return this.width;
        }

        final int baselineOffset = computeBaselineOffset(metrics);
        final int totalHeight = this.height + baselineOffset;

        // These checks only widen the metrics, so a smaller drawable never shrinks the line:
        // ascent -20 with offset -30 becomes -30.
        if (baselineOffset < metrics.ascent) {
            metrics.ascent = baselineOffset;
        }

        if (baselineOffset < metrics.top) {
            metrics.top = baselineOffset;
        }

        if (totalHeight > metrics.descent) {
            metrics.descent = totalHeight;
        }

        if (totalHeight > metrics.bottom) {
            metrics.bottom = totalHeight;
        }

        return this.width;
    }
}
