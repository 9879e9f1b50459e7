/*
 * Implements LoadingStateView with three child views found by id after inflation, and setState
 * shows exactly one of them. The bar starts in the loading state.
 */
package com.oplus.games.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oplus.games.explore.R;


public class PageLoadingBar extends ConstraintLayout implements LoadingStateView {
    /**
     * These stay null until onFinishInflate, so setState only works once the bar has been inflated
     * from a layout that contains all three ids.
     */
    private View errorView;
    private View loadingView;
    private View noMoreView;

    public PageLoadingBar(@NonNull Context context) {
        this(context, null, 0);
    }

    public PageLoadingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageLoadingBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setState(@LoadingState int state) {
        // Everything is hidden first so that exactly one child ends up visible.
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        noMoreView.setVisibility(GONE);
        if (state == STATE_NO_MORE) {
            noMoreView.setVisibility(VISIBLE);
        } else if (state == STATE_ERROR) {
            errorView.setVisibility(VISIBLE);
        } else {
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public View getRetryView() {
        // The error layout serves as the retry target, so a listener set on it responds only when
        // the error state is shown.
        return errorView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        errorView = findViewById(R.id.layout_error);
        loadingView = findViewById(R.id.layout_loading);
        noMoreView = findViewById(R.id.layout_no_more);
        // Starts in the loading state as soon as the children are found.
        setState(STATE_LOADING);
    }
}
