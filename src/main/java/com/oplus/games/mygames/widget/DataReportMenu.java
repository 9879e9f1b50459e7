/*
 * Builds a settings-style row from an inflated layout holding a title, a summary and a spinner,
 * and relays the spinner's selection events to a caller-supplied listener. Both constructors
 * inflate the layout and look up the three views before any setter can be used. The spinner
 * reports to this view, which passes each event on to the current listener. The spinner's items
 * come from a string-array resource given to the spinner-menu setter.
 */
package com.oplus.games.mygames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heytap.nearx.uikit.widget.NearSpinner;
import com.oplus.games.mygames.R;

public class DataReportMenu extends RelativeLayout implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "DataReportMenu";
    private TextView titleView;
    private TextView summaryView;
    private NearSpinner spinner;
    /**
     * Rebuilt by each call to the spinner-menu setter, which replaces the previous item list.
     */
    private ArrayAdapter<CharSequence> adapter;
    private OnItemSelectionListener listener;

    public interface OnItemSelectionListener {
        void onItemChosen(final View view, final int position, final long id);

        void onNothingChosen();
    }

    public DataReportMenu(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors call this, and every setter below relies on the views found here being
     * non-null.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_data_report_menu, this);
        titleView = findViewById(R.id.tv_menu_title);
        summaryView = findViewById(R.id.tv_menu_summary);
        spinner = findViewById(R.id.spinner_menu);
        // This view registers itself, so selection events reach the caller only through the two
        // callbacks below.
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, the selection is dropped.
        if (listener != null) {
            listener.onItemChosen(view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (listener != null) {
            listener.onNothingChosen();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        // The position is an index into the adapter's items, so with a three-entry array, 0
        // selects the first entry and 2 the last.
        spinner.setSelection(position);
    }

    public void setSpinnerMenu(int textArrayResId) {
        // Each entry of the string-array resource becomes one row: the closed spinner draws it
        // with spinner_view, and the open dropdown draws it with default_spinner_item.
        adapter = ArrayAdapter.createFromResource(getContext(), textArrayResId, R.layout.spinner_view);
        adapter.setDropDownViewResource(R.layout.default_spinner_item);
        spinner.setAdapter(adapter);
    }

    public void setSpinnerText(int resId) {
        // This sets the spinner's prompt from a string resource; it does not change any item text.
        spinner.setPromptId(resId);
    }

    public void setSpinnerVisibility(int visibility) {
        spinner.setVisibility(visibility);
    }

    public void setSummary(int resId) {
        summaryView.setText(resId);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * This overload takes literal text that does not come from a resource.
     */
    public void setSummary(String text) {
        summaryView.setText(text);
    }

    public DataReportMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
