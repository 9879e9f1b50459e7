/*
 * Binds the video item layout, whose root card view doubles as the video container, so root and
 * videoContainer are one object. The inflate methods inflate unattached, optionally add the card
 * to the parent, and then call bind, which checks for null and casts.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

public final class ExpItemGameDetailInfoVideoBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final CardView videoContainer;

    private ExpItemGameDetailInfoVideoBinding(@NonNull CardView rootView, @NonNull CardView videoContainer) {
        this.root = rootView;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ExpItemGameDetailInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpItemGameDetailInfoVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and the manual addView below attaches the
        // card. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.exp_item_game_detail_info_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpItemGameDetailInfoVideoBinding bind(@NonNull View rootView) {
        // There are no children to look up, so null is the only case reported by message. A root
        // that is not a CardView fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CardView videoContainer = (CardView) rootView;

        return new ExpItemGameDetailInfoVideoBinding((CardView) rootView, videoContainer);
    }
}
