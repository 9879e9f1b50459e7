/*
 * Holds typed references to the views of the genre_activity layout: a CoordinatorLayout root, a
 * FrameLayout container and a back ImageView. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id in a fixed order and returns a
 * binding, or throws with the name of the first id it could not find. The constructor is private
 * and only bind calls it, after every lookup has succeeded, so a binding never holds a null view.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class GenreActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBack;

    private GenreActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout container, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.container = container;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and the caller must
        // add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenreActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. A given parent only supplies layout params for the root,
        // and attaching happens below, so bind receives the layout's own root and not the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.genre_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenreActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // container is checked before iv_back, so if both are absent the exception names
        // container.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout; any other root type
            // throws ClassCastException.
            return new GenreActivityBinding((CoordinatorLayout) rootView, container, ivBack);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
