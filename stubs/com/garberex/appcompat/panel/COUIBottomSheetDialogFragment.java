// Stand-in for the maker's UI kit bottom sheet (not served): a dialog fragment at the bottom of
// the screen that shows a first panel fragment; a panel can go back to it.
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

public class COUIBottomSheetDialogFragment extends AppCompatDialogFragment {
    private Fragment mainPanelFragment;
    private final int containerId = View.generateViewId();
    private boolean draggable = true;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showInMaxHeight;

    public void setMainPanelFragment(Fragment fragment) {
        mainPanelFragment = fragment;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsShowInMaxHeight(boolean showInMaxHeight) {
        this.showInMaxHeight = showInMaxHeight;
    }

    /** Shows the first panel again after a panel replaced it. */
    public void backToFirstPanel() {
        getChildFragmentManager().popBackStack(null, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout sheet = new FrameLayout(requireContext());
        sheet.setId(containerId);
        sheet.setBackgroundColor(0xFFFFFFFF);
        return sheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && mainPanelFragment != null) {
            getChildFragmentManager().beginTransaction().replace(containerId, mainPanelFragment).commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    showInMaxHeight ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        }
    }
}
