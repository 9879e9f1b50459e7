/*
 * Wraps the comment header layout so callers reach its views through typed fields. Both inflate
 * methods inflate the layout unattached, optionally add it to a parent, and pass the root to bind,
 * which can also be called on a view inflated elsewhere. bind finds the two required children and
 * reuses the root as the reviews container, so a built instance never holds a null view.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpItemGameCommentHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView commentReviews;

    @NonNull
    public final ImageView commentSort;

    /**
     * This is the same object as root, because bind passes the cast root view for both.
     */
    @NonNull
    public final LinearLayout expGameCommentReviews;

    private ExpItemGameCommentHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView commentReviews,
            @NonNull ImageView commentSort, @NonNull LinearLayout expGameCommentReviews) {
        this.root = rootView;
        this.commentReviews = commentReviews;
        this.commentSort = commentSort;
        this.expGameCommentReviews = expGameCommentReviews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpItemGameCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpItemGameCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view here, and the parent only supplies layout
        // parameters. Attaching is done below, so bind always receives the inflated root. Passing
        // true with a null parent makes parent.addView throw.
        View root = inflater.inflate(R.layout.exp_item_game_comment_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpItemGameCommentHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its resource id in id before searching. Breaking out of this block
        // therefore leaves id naming the first child that was not found. For example, a layout
        // without comment_sort reports that name.
        missingId: {
            id = R.id.comment_Reviews;
            TextView commentReviews = ViewBindings.findChildViewById(rootView, id);
            if (commentReviews == null) {
                break missingId;
            }

            id = R.id.comment_sort;
            ImageView commentSort = ViewBindings.findChildViewById(rootView, id);
            if (commentSort == null) {
                break missingId;
            }

            LinearLayout expGameCommentReviews = (LinearLayout) rootView;

            return new ExpItemGameCommentHeadBinding((LinearLayout) rootView, commentReviews, commentSort,
                    expGameCommentReviews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
