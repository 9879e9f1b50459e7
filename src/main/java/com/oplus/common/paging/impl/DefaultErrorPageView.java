/*
 * Error-page view built on ConstraintLayout that returns itself from getView. Its showError and
 * bind bodies are empty, so the displayed content comes only from the layout it is inflated from.
 */
package com.oplus.common.paging.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oplus.common.card.R;
import com.oplus.common.paging.vh.AbstractViewHolder;

import paging.ErrorPage;
import paging.PagingError;

public class DefaultErrorPageView extends ConstraintLayout implements ErrorPage {

    public DefaultErrorPageView(@NonNull Context context) {
        this(context, null, 0);
    }

    public DefaultErrorPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultErrorPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showError(@NonNull PagingError error) {

    }

    @Override
    @NonNull
    public View[] getRetryViews() {
        // The lookup runs on every call, so the array reflects the current children; findViewById
        // puts null in the array when the layout lacks tv_paging_touch_to_retry.
        return new View[]{findViewById(R.id.tv_paging_touch_to_retry)};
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
