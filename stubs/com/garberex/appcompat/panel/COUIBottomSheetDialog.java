package com.garberex.appcompat.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for the maker's UI kit bottom sheet (not available): material's BottomSheetDialog whose
 * content sits in a panel with a drag handle on top; the area outside the panel is
 * {@code R.id.panel_outside}.
 */
public class COUIBottomSheetDialog extends BottomSheetDialog {

    /** The panel: a drag handle, then the content. */
    public static class DragableLinearLayout extends LinearLayout {

        private final View dragView;

        public DragableLinearLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            float density = context.getResources().getDisplayMetrics().density;
            dragView = new View(context);
            dragView.setBackgroundColor(0xFFBDBDBD);
            LayoutParams lp = new LayoutParams((int) (32 * density), (int) (4 * density));
            lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            lp.topMargin = (int) (8 * density);
            lp.bottomMargin = (int) (8 * density);
            addView(dragView, lp);
        }

        public View getDragView() {
            return dragView;
        }
    }

    private final DragableLinearLayout panel;
    private final FrameLayout outside;
    private View.OnTouchListener outsideTouchListener;

    public COUIBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public COUIBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        panel = new DragableLinearLayout(getContext());
        outside = new FrameLayout(getContext());
        outside.setId(com.oplus.games.core.R.id.panel_outside);
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        outside.setOnTouchListener((v, event) -> outsideTouchListener != null && outsideTouchListener.onTouch(v, event));
    }

    @Override
    public void setContentView(@NonNull View view) {
        while (panel.getChildCount() > 1) {
            panel.removeViewAt(1);
        }
        panel.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(outside);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, panel, false));
    }

    public DragableLinearLayout getDragableLinearLayout() {
        return panel;
    }

    public void hideDragView() {
        panel.getDragView().setVisibility(View.GONE);
    }

    /** Touches on the area around the panel go to {@code listener}. */
    public void setOutSideViewTouchListener(View.OnTouchListener listener) {
        outsideTouchListener = listener;
    }

    /** Closes the sheet; the stand-in has no closing animation to skip. */
    public void dismiss(boolean animate) {
        dismiss();
    }
}
