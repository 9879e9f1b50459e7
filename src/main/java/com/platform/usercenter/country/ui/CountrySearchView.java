/*
 * A search bar made of an EditText and a clear icon, inflated from country_search_view. Focus
 * changes on the EditText are fanned out to every listener registered through addFoucsListener.
 * Text watchers added from outside are attached directly to the EditText. The internal watcher
 * shows the clear icon only while text is present, and tapping it clears the text, drops focus and
 * hides the keyboard.
 */
package com.platform.usercenter.country.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.platform.usercenter.countrycode.R;

import java.util.ArrayList;
import java.util.List;


public class CountrySearchView extends LinearLayout {

    private final EditText mEditText;
    private final ImageView mCancel;
    /**
     * An EditText holds a single focus listener, so this list lets several callers observe focus,
     * in the order they were added.
     */
    private final List<View.OnFocusChangeListener> mListenerList = new ArrayList<>();


    public CountrySearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.country_search_view, this);
        mEditText = findViewById(R.id.ac_search_text);
        mCancel = findViewById(R.id.ac_search_close);

        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            for (View.OnFocusChangeListener onFocusChangeListener : mListenerList) {
                onFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });

        // Returns true for every editor action, so the default IME handling is consumed even when
        // the action is not search; only the search action hides the keyboard.
        mEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        });

        // The clear icon reuses clearSearchFocus, so it also empties the text and hides the
        // keyboard.
        mCancel.setOnClickListener(v -> clearSearchFocus(context));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the clear icon when the text becomes empty, for example after
                // clearSearchFocus sets it to "", and shows it again as soon as one character is
                // typed.
                if (editable.length() == 0) {
                    mCancel.setVisibility(GONE);
                } else {
                    mCancel.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void addFoucsListener(View.OnFocusChangeListener listener) {
        mListenerList.add(listener);
    }

    /**
     * Watchers added here run in addition to the internal one that toggles the clear icon; they
     * are not replacements for it.
     */
    public void addTextWatcher(TextWatcher listener) {
        mEditText.addTextChangedListener(listener);
    }

    public void clearSearchFocus(Context context) {
        // Focus is cleared before the text is emptied, so focus listeners see the loss of focus
        // while the old query is still in the field.
        mEditText.clearFocus();
        mEditText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public boolean hasFocus() {
        return mEditText.hasFocus();
    }

    public void setSearchHint(boolean isShowExpHint) {

        mEditText.setHint(R.string.ac_sdk_search_country_search_hint);
    }

}
