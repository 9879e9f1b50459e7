package com.garberex.appcompat.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Stand-in for the maker's UI kit bottom sheet fragment (not available): shows one panel fragment. */
public class COUIBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private COUIPanelFragment mainPanel;
    private boolean draggable = true;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    private android.content.DialogInterface.OnDismissListener onDismissListener;

    /** Told when the sheet has gone. */
    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void setMainPanelFragment(COUIPanelFragment fragment) {
        mainPanel = fragment;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsShowInMaxHeight(boolean maxHeight) {
        if (maxHeight) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /** The sheet slides out first (EXIT_DURATION ms); the dialog and its panels go when it has. */
    private static final long EXIT_DURATION = 300;

    @Override
    public void dismiss() {
        View sheet = getView();
        if (sheet == null) {
            super.dismiss();
            return;
        }
        sheet.animate().translationY(sheet.getHeight()).setDuration(EXIT_DURATION)
                .withEndAction(() -> {
                    if (isAdded()) {
                        super.dismiss();
                    }
                });
    }

    /** Shows the first panel again after a panel replaced it. */
    public void backToFirstPanel() {
        getChildFragmentManager().popBackStack(null, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mainPanel != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), mainPanel).commitNow();
        }
        if (getDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            ((com.google.android.material.bottomsheet.BottomSheetDialog) getDialog()).getBehavior().setDraggable(draggable);
        }
    }
}
