/*
 * Binds the cover layout, whose only view is its rounded image root, so root and image refer to
 * the same object. inflate inflates unattached, optionally adds the view to the parent, and then
 * calls bind, which only checks for null and casts.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemGameDetailInfoCoverBinding implements ViewBinding {
    @NonNull
    private final RoundImageView root;

    @NonNull
    public final RoundImageView image;

    private ExpItemGameDetailInfoCoverBinding(@NonNull RoundImageView rootView, @NonNull RoundImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RoundImageView getRoot() {
        return root;
    }

    @NonNull
    public static ExpItemGameDetailInfoCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpItemGameDetailInfoCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done here rather than by the inflater, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.exp_item_game_detail_info_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpItemGameDetailInfoCoverBinding bind(@NonNull View rootView) {
        // With no children to look up, null is the only failure checked here. A root that is not a
        // RoundImageView fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RoundImageView image = (RoundImageView) rootView;

        return new ExpItemGameDetailInfoCoverBinding((RoundImageView) rootView, image);
    }
}
