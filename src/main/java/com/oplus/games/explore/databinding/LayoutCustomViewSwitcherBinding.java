/*
 * Binds the layout_custom_view_switcher layout: a ConstraintLayout root holding a ViewSwitcher
 * under vs_custom. inflate creates the tree and passes it to bind. bind checks that vs_custom is
 * present and builds the binding, or throws a NullPointerException naming that id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class LayoutCustomViewSwitcherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the switcher itself is bound; any views inside it have to be reached through it.
     */
    @NonNull
    public final ViewSwitcher vsCustom;

    private LayoutCustomViewSwitcherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewSwitcher vsCustom) {
        this.rootView = rootView;
        this.vsCustom = vsCustom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives this layout's root rather than the parent that an
        // attaching inflate would return.
        View root = inflater.inflate(R.layout.layout_custom_view_switcher, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomViewSwitcherBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This is the only required child, so any failure reports vs_custom.
            id = R.id.vs_custom;
            ViewSwitcher vsCustom = ViewBindings.findChildViewById(rootView, id);
            if (vsCustom == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new LayoutCustomViewSwitcherBinding((ConstraintLayout) rootView, vsCustom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
