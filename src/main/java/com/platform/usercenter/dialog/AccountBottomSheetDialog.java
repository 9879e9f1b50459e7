/*
 * Puts every content view into a vertical column whose first child is a small grey handle bar, and
 * hands that column to BottomSheetDialog as its real content. Callers can reach the column, and
 * through it the handle, to add drag behaviour.
 */
package com.platform.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The account pages' bottom sheet: its content under a drag handle. */
public class AccountBottomSheetDialog extends BottomSheetDialog {
    private final DragableLinearLayout mDragableLinearLayout;

    public AccountBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // The column and its handle are built with the dialog, so they exist before any content is
        // set.
        mDragableLinearLayout = new DragableLinearLayout(context);
    }

    @Override
    public void setContentView(View view) {
        // The content fills the sheet's width and keeps its own height below the handle.
        mDragableLinearLayout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column, not the view that was passed in, becomes the sheet's content.
        super.setContentView(mDragableLinearLayout);
    }

    public DragableLinearLayout getDragableLinearLayout() {
        return mDragableLinearLayout;
    }

    /** The sheet's column: the drag handle first, then the content. */
    public static class DragableLinearLayout extends LinearLayout {
        private final View mDragView;

        public DragableLinearLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Converts dp to pixels. At a density of 3.0 the handle is 96 by 12 px with a 24 px
            // top margin.
            float density = context.getResources().getDisplayMetrics().density;
            mDragView = new View(context);
            mDragView.setBackgroundColor(0xFFBDBDBD);
            // The int cast truncates, so a density of 1.5 gives 48 by 6 px.
            LayoutParams params = new LayoutParams((int) (32 * density), (int) (4 * density));
            params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            params.topMargin = (int) (8 * density);
            addView(mDragView, params);
        }

        public View getDragView() {
            return mDragView;
        }
    }
}
