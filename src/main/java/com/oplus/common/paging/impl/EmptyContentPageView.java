/*
 * Empty-content page view on ConstraintLayout, used as the root of the empty-content paging
 * layout, which its binding casts to this type. getView returns the view itself, and bind makes no
 * changes.
 */
package com.oplus.common.paging.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oplus.common.paging.vh.AbstractViewHolder;

import paging.EmptyContentPage;

public class EmptyContentPageView extends ConstraintLayout implements EmptyContentPage {

    public EmptyContentPageView(@NonNull Context context) {
        // The shorter constructors fill in null attributes and a zero default style, so every path
        // ends in the superclass constructor.
        this(context, null, 0);
    }

    public EmptyContentPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyContentPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
