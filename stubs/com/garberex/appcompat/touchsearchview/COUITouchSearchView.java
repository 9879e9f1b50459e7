// Stand-in for the maker's UI kit index bar (not served): the letters # and A to Z down the side of
// a list; touching one tells the listener.
package com.garberex.appcompat.touchsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUITouchSearchView extends LinearLayout {

    public interface TouchSearchActionListener {
        void onKey(CharSequence key);

        void onLongKey(CharSequence key);

        void onNameClick(CharSequence name);
    }

    private static final String KEYS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private TouchSearchActionListener listener;

    public COUITouchSearchView(Context context) {
        this(context, null);
    }

    public COUITouchSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < KEYS.length(); i++) {
            final String key = String.valueOf(KEYS.charAt(i));
            TextView letter = new TextView(context);
            letter.setText(key);
            letter.setTextSize(10);
            letter.setGravity(Gravity.CENTER);
            letter.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onKey(key);
                }
            });
            addView(letter, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }

    public void setTouchSearchActionListener(TouchSearchActionListener listener) {
        this.listener = listener;
    }

    /** Puts away the key popup; this bar shows none. */
    public void closing() {
    }
}
