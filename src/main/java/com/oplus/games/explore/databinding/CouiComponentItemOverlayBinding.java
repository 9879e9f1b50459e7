/*
 * Wraps a layout whose root is a Material Chip and which has no child views to resolve. inflate
 * creates the chip and bind only null-checks and casts it.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.oplus.games.explore.R;

import java.util.Objects;

public final class CouiComponentItemOverlayBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private CouiComponentItemOverlayBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static CouiComponentItemOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouiComponentItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.coui_component_item_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouiComponentItemOverlayBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message "rootView". No children are
        // looked up because the layout exposes only its root.
        Objects.requireNonNull(rootView, "rootView");

        // Any root that is not a Chip fails with ClassCastException.
        return new CouiComponentItemOverlayBinding((Chip) rootView);
    }
}
