/*
 * Exposes the single tag container of the comment tag layout through a typed field. Both inflate
 * methods inflate the layout unattached, optionally add it to the parent, and hand the root to
 * bind. bind can also be used on its own for a view inflated elsewhere.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.comment.TagLayout;

public final class ExpItemGameCommentTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TagLayout commentTagLayout;

    private ExpItemGameCommentTagBinding(@NonNull LinearLayout rootView, @NonNull TagLayout commentTagLayout) {
        this.root = rootView;
        this.commentTagLayout = commentTagLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpItemGameCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpItemGameCommentTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout parameters here, and attaching happens afterwards. When
        // attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.exp_item_game_comment_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpItemGameCommentTagBinding bind(@NonNull View rootView) {
        int id;
        // If comment_tag_layout is not among the root's descendants, the break skips construction
        // and the exception names that id. The root must also be a LinearLayout for the cast
        // below.
        missingId: {
            id = R.id.comment_tag_layout;
            TagLayout commentTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentTagLayout == null) {
                break missingId;
            }

            return new ExpItemGameCommentTagBinding((LinearLayout) rootView, commentTagLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
