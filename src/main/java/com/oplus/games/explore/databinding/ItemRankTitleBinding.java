/*
 * Binds the item_rank_title layout: a ConstraintLayout root with an ExpandableFrameLayout, a hint
 * image and three text views for the title, its details and the details content. Only the
 * three-argument inflate inflates the layout, and both overloads end in bind. bind looks up the
 * five ids one after another, stops at the first missing one and reports it through a
 * NullPointerException built from its resource name. Callers get the views through final public
 * fields, and a binding exists only after every lookup has succeeded.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.views.ExpandableFrameLayout;

public final class ItemRankTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableFrameLayout expHintExpand;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleDetails;

    @NonNull
    public final TextView titleDetailsContent;

    private ItemRankTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableFrameLayout expHintExpand, @NonNull ImageView hint,
            @NonNull TextView title, @NonNull TextView titleDetails,
            @NonNull TextView titleDetailsContent) {
        this.rootView = rootView;
        this.expHintExpand = expHintExpand;
        this.hint = hint;
        this.title = title;
        this.titleDetails = titleDetails;
        this.titleDetailsContent = titleDetailsContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns this layout's root, which bind then
        // searches and casts.
        View root = inflater.inflate(R.layout.item_rank_title, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run exp_hint_expand, hint, title, title_details, title_details_content. If
        // only title_details_content is absent, the four views already found are dropped, because
        // nothing is stored until the constructor runs.
        missingId: {
            id = R.id.exp_hint_expand;
            ExpandableFrameLayout expHintExpand = ViewBindings.findChildViewById(rootView, id);
            if (expHintExpand == null) {
                break missingId;
            }

            id = R.id.hint;
            ImageView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_details;
            TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
            if (titleDetails == null) {
                break missingId;
            }

            id = R.id.title_details_content;
            TextView titleDetailsContent = ViewBindings.findChildViewById(rootView, id);
            if (titleDetailsContent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemRankTitleBinding((ConstraintLayout) rootView, expHintExpand, hint, title,
                    titleDetails, titleDetailsContent);
        }
        // Reports the failing id by resource name rather than by its numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
