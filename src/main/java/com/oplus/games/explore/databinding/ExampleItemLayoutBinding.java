/*
 * Wraps a ConstraintLayout item that has a single required text child, and exposes the root a
 * second time as itemContainer. Both inflate overloads end in bind, which casts the root, resolves
 * the text and builds the instance.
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

public final class ExampleItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root cast to ConstraintLayout, not a child lookup. It is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final TextView text;

    private ExampleItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemContainer, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.itemContainer = clItemContainer;
        this.text = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExampleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExampleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.example_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExampleItemLayoutBinding bind(@NonNull View rootView) {

        // Casting first means a root of the wrong type throws ClassCastException before the text
        // is checked.
        ConstraintLayout itemContainer = (ConstraintLayout) rootView;

        int id = R.id.tv_text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        // An absent tv_text aborts with its resource name. The root alias alone is not enough to
        // build an instance.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ExampleItemLayoutBinding((ConstraintLayout) rootView, itemContainer, text);
    }
}
