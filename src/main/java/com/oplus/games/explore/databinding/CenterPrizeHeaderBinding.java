/*
 * Gives typed access to a header view tree that has a ConstraintLayout root and one required title
 * text, so callers can skip repeated findViewById calls. Both inflate overloads create the tree
 * and pass it to bind, which checks the title and builds the instance. bind can also wrap a view
 * that was inflated some other way, as long as that view has the same shape.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class CenterPrizeHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of searching for a child, so
     * headerLayout and getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView headerTitle;

    private CenterPrizeHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterPrizeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterPrizeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. Attaching happens separately below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.center_prize_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterPrizeHeaderBinding bind(@NonNull View rootView) {

        // The root doubles as headerLayout, so a root that is not a ConstraintLayout fails here
        // with ClassCastException before any child lookup.
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        int id = R.id.header_title;
        TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
        // A missing title stops binding, and the message carries the full resource name of the id
        // rather than its integer value.
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new CenterPrizeHeaderBinding((ConstraintLayout) rootView, headerLayout, headerTitle);
    }
}
