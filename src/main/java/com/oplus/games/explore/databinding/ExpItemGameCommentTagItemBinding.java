/*
 * Gives typed access to the tag item layout, whose relative-layout root holds the chip that shows
 * a tag. Instances come only from bind, either called directly or reached through the inflate
 * methods. Those methods inflate unattached and optionally add the root to a parent afterwards.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.chip.COUIChip;
import com.oplus.games.explore.R;

public final class ExpItemGameCommentTagItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout commentTagItemLayout;

    @NonNull
    public final COUIChip tvTagTextview;

    private ExpItemGameCommentTagItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout commentTagItemLayout, @NonNull COUIChip tvTagTextview) {
        this.root = rootView;
        this.commentTagItemLayout = commentTagItemLayout;
        this.tvTagTextview = tvTagTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpItemGameCommentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpItemGameCommentTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.exp_item_game_comment_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpItemGameCommentTagItemBinding bind(@NonNull View rootView) {
        // The root is cast before the child lookup, so a root of the wrong type fails with
        // ClassCastException even when the chip is present.
        RelativeLayout commentTagItemLayout = (RelativeLayout) rootView;

        int id;
        // Breaking out leaves id set to tv_tag_textview. The code after the block turns that id
        // into its resource name for the exception message.
        missingId: {
            id = R.id.tv_tag_textview;
            COUIChip tvTagTextview = ViewBindings.findChildViewById(rootView, id);
            if (tvTagTextview == null) {
                break missingId;
            }

            return new ExpItemGameCommentTagItemBinding((RelativeLayout) rootView, commentTagItemLayout,
                    tvTagTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
