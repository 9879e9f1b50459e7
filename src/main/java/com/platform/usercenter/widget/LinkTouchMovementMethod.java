/*
 * Tracks one pressed TouchableSpan across a gesture. A down event finds the span under the finger,
 * marks it pressed and selects its range. An up or cancel clears the press and the selection, and
 * only an up fires the click. The pressed span lives in a field between events, so one instance
 * follows one gesture at a time.
 */
package com.platform.usercenter.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Taps on a text's {@link TouchableSpan}s: pressed while the finger is down, clicked on lift. */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = spanAt(textView, spannable, event);
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                Selection.setSelection(spannable, spannable.getSpanStart(mPressedSpan), spannable.getSpanEnd(mPressedSpan));
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                // The click needs the lift to land on the same span pressed at down; sliding off
                // onto other text or another span releases it without a click.
                if (action == MotionEvent.ACTION_UP && mPressedSpan == spanAt(textView, spannable, event)) {
                    mPressedSpan.onClick(textView);
                }
                mPressedSpan = null;
            }
            Selection.removeSelection(spannable);
        }
        return true;
    }

    private TouchableSpan spanAt(TextView textView, Spannable spannable, MotionEvent event) {
        // Turns view coordinates into layout coordinates by removing padding and adding scroll;
        // for example a touch at x 50 with 20 left padding and no scroll hits layout x 30.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        if (textView.getLayout() == null) {
            return null;
        }
        int line = textView.getLayout().getLineForVertical(y);
        int offset = textView.getLayout().getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
