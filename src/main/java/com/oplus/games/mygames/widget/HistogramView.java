/*
 * setData stores the chart data, clears the highlight and triggers a new measure, because the row
 * count comes from the axis labels. onMeasure and onDraw both derive their layout from rowHeight
 * and rows(). Taps set highlight, and onDraw reads data, highlight and progress. playAnimation
 * drives progress from 0 to 1, and clearAnimation snaps it back to 1.
 */
package com.oplus.games.mygames.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.HistogramData;
import com.oplus.games.mygames.entity.HistogramViewData;

import java.util.List;

/**
 * A play-time bar chart: one bar per entry of the data, scaled to the data's maximum value, with
 * the axis labels on the right (one grid row each) and the bars' labels underneath. A tapped bar
 * is highlighted and its time and duration are shown above the chart.
 */
public class HistogramView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HistogramViewData data;
    private int rowHeight;
    /**
     * -1 means no bar is highlighted.
     */
    private int highlight = -1;
    /**
     * Scales every bar's height; it stays 1 when no animation runs.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 40dp. It is the height of each grid row and also the width of the axis-label
        // column on the right.
        rowHeight = (int) (40 * density);
        textPaint.setTextSize(11 * density);
        textPaint.setColor(0xFF666666);
        gridPaint.setColor(0xFFDDDDDD);
        barPaint.setColor(ContextCompat.getColor(context, R.color.histogram_common_color));
    }

    public void setData(HistogramViewData data) {
        this.data = data;
        highlight = -1;
        requestLayout();
        invalidate();
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
        requestLayout();
    }

    public void clearHighlight() {
        highlight = -1;
        invalidate();
    }

    /** Grows the bars from the axis. */
    public void playAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling the previous animator first keeps two animators from writing progress at
        // once.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        if (animator != null) {
            animator.cancel();
        }
        progress = 1f;
    }

    private int rows() {
        // Each grid row lies between two labels, so five labels give four rows; with no labels or
        // a single one, there is still one row.
        return data != null && data.getRightTextArray() != null ? Math.max(1, data.getRightTextArray().length - 1) : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One extra row above holds the highlight text and one below holds the bar labels. For
        // example, rowHeight 120px with four rows measures 720px.
        int height = rowHeight * (rows() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private List<HistogramData> bars() {
        return data == null ? null : data.getHistogramDatas();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<HistogramData> bars = bars();
        if (bars == null || bars.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The bars share the width left of the label column, so a tap past them gives an index
            // at or beyond the count and clears the highlight.
            float chartWidth = getWidth() - rowHeight;
            int index = (int) (event.getX() / (chartWidth / bars.size()));
            // Tapping the highlighted bar again clears it.
            highlight = index >= 0 && index < bars.size() && index != highlight ? index : -1;
            invalidate();
        }
        // Consuming every event, including ACTION_DOWN, is what lets this view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<HistogramData> bars = bars();
        if (bars == null || bars.isEmpty()) {
            return;
        }
        int rows = rows();
        float top = rowHeight;
        float bottom = top + rowHeight * rows;
        float chartWidth = getWidth() - rowHeight;
        String[] labels = data.getRightTextArray();
        // Draws rows + 1 lines, the chart's top and bottom included, and puts label i beside line
        // i.
        for (int i = 0; i <= rows; i++) {
            float y = top + rowHeight * i;
            canvas.drawLine(0, y, chartWidth, y, gridPaint);
            if (labels != null && i < labels.length && labels[i] != null) {
                canvas.drawText(labels[i], chartWidth + 4, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        // The floor of 1 keeps an all-zero chart from dividing by zero.
        long max = Math.max(1, data.getMaxHistogramValue());
        float slot = chartWidth / bars.size();
        // Each bar fills half its slot and is centred in it, but never drops below 2px.
        float barWidth = Math.max(2, slot * 0.5f);
        for (int i = 0; i < bars.size(); i++) {
            HistogramData bar = bars.get(i);
            // Values above the maximum are capped at full height.
            float height = (bottom - top) * Math.min(1f, bar.getHistogramValue() / (float) max) * progress;
            float left = slot * i + (slot - barWidth) / 2;
            // While one bar is highlighted, the others are dimmed to alpha 110.
            barPaint.setAlpha(highlight < 0 || highlight == i ? 255 : 110);
            canvas.drawRect(left, bottom - height, left + barWidth, bottom, barPaint);
            // With more than seven bars, only every sixth one is labelled; 24 bars get labels at
            // 0, 6, 12 and 18.
            if (bar.getLabel() != null && (bars.size() <= 7 || i % 6 == 0)) {
                canvas.drawText(bar.getLabel(), slot * i, bottom + textPaint.getTextSize() + 4, textPaint);
            }
        }
        if (highlight >= 0) {
            HistogramData bar = bars.get(highlight);
            String text = (bar.getTimeStr() == null ? "" : bar.getTimeStr() + "  ")
                    + (bar.getDurationStr() == null ? "" : bar.getDurationStr());
            // Drawn in the top row, just above the chart.
            canvas.drawText(text, 0, top - 8, textPaint);
        }
    }
}
