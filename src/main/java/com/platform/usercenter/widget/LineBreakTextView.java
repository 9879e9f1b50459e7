/*
 * A TextView that draws its own text. onDraw splits the text with autoSplit against the view width
 * minus 10 pixels, then draws each line at x 0, one font height plus leading below the previous
 * one. The base class's text drawing is not called, so its layout and line breaking are bypassed.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class LineBreakTextView extends androidx.appcompat.widget.AppCompatTextView {

    public LineBreakTextView(Context context) {
        super(context);
    }

    public LineBreakTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBreakTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Greedy split: end grows one character at a time, and a line is cut before the character that
     * makes the slice measure wider than width.
     */
    private String[] autoSplit(String text, Paint p, float width) {
        int length = text.length();
        float textWidth = p.measureText(text);
        // Empty text, or text whose full width already fits, comes back as one unchanged line.
        if (length == 0 || textWidth <= width) {
            return new String[]{text};
        }

        int start = 0, end = 1, i = 0;
        // Every line holds at least one character, so there are never more lines than characters.
        String[] lineTexts = new String[length];
        while (start < length) {
            // The end - start > 1 guard means even a single character wider than width becomes its
            // own line, so the loop always moves forward. For example, if 3 characters of "abcdef"
            // fit, end reaching 4 measures "abcd" as too wide, so "abc" is stored and start
            // becomes 3.
            if (end - start > 1 && p.measureText(text, start, end) > width) {
                lineTexts[i++] = (String) text.subSequence(start, end - 1);
                start = end - 1;
            }
            // When end reaches the text's end, the rest becomes the final line; i then points at
            // that line, which is why the copy keeps i + 1 entries.
            if (end == length) {
                lineTexts[i] = (String) text.subSequence(start, end);
                break;
            }
            end += 1;
        }
        return Arrays.copyOf(lineTexts, i + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // Uses the current text colour so that state-dependent colours still apply to this custom
        // drawing.
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        String[] splitText = autoSplit(getText().toString(), textPaint, getWidth() - 10);
        // drawText places text on its baseline, so the first line starts one full text height down
        // to keep its ascent inside the view.
        float textY = textHeight;
        for (String text : splitText) {
            canvas.drawText(text, 0, textY, textPaint);
            textY += fm.leading + textHeight;
        }
    }

}
