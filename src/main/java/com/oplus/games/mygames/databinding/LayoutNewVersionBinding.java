/*
 * Binds the layout_new_version layout, a FrameLayout root that is also exposed as layoutNewVersion
 * and holds two required TextViews, btnNotNow and btnUpdate. inflate builds the tree and hands it
 * to bind, which looks up the two children in order and constructs the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class LayoutNewVersionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView btnNotNow;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final FrameLayout layoutNewVersion;

    private LayoutNewVersionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNotNow,
            @NonNull TextView btnUpdate, @NonNull FrameLayout layoutNewVersion) {
        this.root = rootView;
        this.btnNotNow = btnNotNow;
        this.btnUpdate = btnUpdate;
        this.layoutNewVersion = layoutNewVersion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done here by hand, never by the inflater; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewVersionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If btn_not_now is missing, the block breaks here before btn_update is checked, so
            // only btn_not_now is named in the message.
            id = R.id.btn_not_now;
            TextView btnNotNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.btn_update;
            TextView btnUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            // Cast after both lookups, so a missing button is reported before a root that is not a
            // FrameLayout fails with a ClassCastException.
            FrameLayout layoutNewVersion = (FrameLayout) rootView;

            return new LayoutNewVersionBinding((FrameLayout) rootView, btnNotNow, btnUpdate,
                    layoutNewVersion);
        }
        // Reached only by a break, with id holding the button ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
