/*
 * Footer view for paged lists that switches between loading, no-more-data and retry displays. Its
 * three messages come from XML attributes at construction and can be replaced through chainable
 * setters. The progress bar and message text are found in onFinishInflate, so updateState and the
 * display helpers need the view to be inflated from a layout holding both IDs. Callers drive it
 * through updateState and attach retry handling to the view that getRetryViews returns.
 */
package com.oplus.common.paging.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oplus.common.card.R;
import com.oplus.common.paging.vh.AbstractViewHolder;

import paging.LoadingBar;

public class DefaultLoadingBarView extends ConstraintLayout implements LoadingBar {

    private ProgressBar progressBar;
    private TextView messageText;
    private String loadingText;
    private String noMoreDataText;
    private String retryText;
    private boolean hideWhenNoMoreData;

    public DefaultLoadingBarView(@NonNull Context context) {
        this(context, null, 0);
    }

    public DefaultLoadingBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLoadingBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Each getString gives null for an attribute not set in XML, and the array is recycled
        // right after reading, as TypedArray requires.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultLoadingBarView);
        loadingText = typedArray.getString(R.styleable.DefaultLoadingBarView_text_loading);
        retryText = typedArray.getString(R.styleable.DefaultLoadingBarView_text_retry);
        noMoreDataText = typedArray.getString(R.styleable.DefaultLoadingBarView_text_no_more_data);
        typedArray.recycle();
    }

    private void showRetryState() {
        progressBar.setVisibility(GONE);
        messageText.setVisibility(VISIBLE);
        messageText.setText(retryText);
    }

    private void showLoadingState() {
        progressBar.setVisibility(VISIBLE);
        messageText.setVisibility(VISIBLE);
        messageText.setText(loadingText);
        // Clearing the listener stops any listener attached to the message text, which is the
        // retry view, from firing while loading; showRetryState keeps any listener in place.
        messageText.setOnClickListener(null);
    }

    private void showNoMoreDataState() {
        messageText.setOnClickListener(null);
        // With hiding enabled the whole bar becomes GONE, and its children keep their previous
        // visibility and text.
        if (hideWhenNoMoreData) {
            setVisibility(GONE);
        } else {
            progressBar.setVisibility(GONE);
            messageText.setVisibility(VISIBLE);
            messageText.setText(noMoreDataText);
        }
    }

    // 2: no more data, 3: retry, anything else: loading
    @Override
    public void updateState(int state) {
        // The bar is made visible first so that one hidden in the no-more-data state reappears on
        // a later state. For example, state 2 with hiding on goes VISIBLE then GONE, and a
        // following state 1 shows it again.
        setVisibility(VISIBLE);
        if (state == 2) {
            showNoMoreDataState();
        } else if (state == 3) {
            showRetryState();
        } else {
            showLoadingState();
        }
    }

    @NonNull
    @Override
    public View[] getRetryViews() {
        return new View[]{messageText};
    }

    public DefaultLoadingBarView setHideWhenNoMoreData(boolean hideWhenNoMoreData) {
        this.hideWhenNoMoreData = hideWhenNoMoreData;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.pb_list_loading);
        messageText = findViewById(R.id.tv_list_loading_text);
    }

    public DefaultLoadingBarView setLoadingText(@StringRes int strRes) {
        // The string is resolved now but is only shown at the next updateState call.
        this.loadingText = getContext().getString(strRes);
        return this;
    }

    public DefaultLoadingBarView setNoMoreDataText(@StringRes int strRes) {
        this.noMoreDataText = getContext().getString(strRes);
        return this;
    }

    public DefaultLoadingBarView setRetryText(@StringRes int strRes) {
        this.retryText = getContext().getString(strRes);
        return this;
    }

    @Override
    public void bind(@NonNull AbstractViewHolder<?> viewHolder, @NonNull ViewGroup holder) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
