/*
 * Wraps a layout whose root is a single TextView with no child views to look up. bind therefore
 * only null-checks and casts the root, and the binding exposes nothing beyond getRoot.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.games.forum.R;

import java.util.Objects;

public final class MainSwitchHostBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MainSwitchHostBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSwitchHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSwitchHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only shapes layout params here. addView attaches
        // the root when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.main_switch_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSwitchHostBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView. A root
        // that is not a TextView fails on the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new MainSwitchHostBinding((TextView) rootView);
    }
}
