/*
 * Binds the rank list item layout, giving typed fields for fifteen child views plus the gradient
 * root. Both inflate methods inflate the layout without attaching, optionally add it to the
 * parent, and pass the root to bind. bind can also be used on a view inflated elsewhere. It looks
 * up each child in a fixed order and constructs the binding only when all fifteen are found, so
 * every field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemGameRankBinding implements ViewBinding {
    /**
     * The root is typed as the gradient layout rather than a plain view, so callers get its own
     * methods from getRoot without a cast.
     */
    @NonNull
    private final GradientConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView expGameRankArrow;

    @NonNull
    public final ConstraintLayout expGameRankCenterLayout;

    @NonNull
    public final TextView gameActionButton;

    @NonNull
    public final RoundImageView gameIcon;

    @NonNull
    public final ImageView gameLow;

    @NonNull
    public final ImageView gamePointImg;

    @NonNull
    public final TextView gamePointNum;

    @NonNull
    public final TextView gameReviewNum;

    @NonNull
    public final TextView gameTitle;

    @NonNull
    public final ConstraintLayout rankChangeLayout;

    @NonNull
    public final TextView rankChangeNum;

    @NonNull
    public final ImageView rankNew;

    @NonNull
    public final TextView rankNum;

    @NonNull
    public final LinearLayout tagLayout;

    /**
     * The constructor only stores references. Because it is private, instances come only through
     * bind, which supplies views already checked for null.
     */
    private ExpItemGameRankBinding(@NonNull GradientConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView expGameRankArrow,
            @NonNull ConstraintLayout expGameRankCenterLayout, @NonNull TextView gameActionButton,
            @NonNull RoundImageView gameIcon, @NonNull ImageView gameLow, @NonNull ImageView gamePointImg,
            @NonNull TextView gamePointNum, @NonNull TextView gameReviewNum, @NonNull TextView gameTitle,
            @NonNull ConstraintLayout rankChangeLayout, @NonNull TextView rankChangeNum, @NonNull ImageView rankNew,
            @NonNull TextView rankNum, @NonNull LinearLayout tagLayout) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.expGameRankArrow = expGameRankArrow;
        this.expGameRankCenterLayout = expGameRankCenterLayout;
        this.gameActionButton = gameActionButton;
        this.gameIcon = gameIcon;
        this.gameLow = gameLow;
        this.gamePointImg = gamePointImg;
        this.gamePointNum = gamePointNum;
        this.gameReviewNum = gameReviewNum;
        this.gameTitle = gameTitle;
        this.rankChangeLayout = rankChangeLayout;
        this.rankChangeNum = rankChangeNum;
        this.rankNew = rankNew;
        this.rankNum = rankNum;
        this.tagLayout = tagLayout;
    }

    @Override
    @NonNull
    public GradientConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpItemGameRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpItemGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root receive layout parameters for that container, while
        // false keeps the inflater from attaching it. The addView below attaches the root when
        // asked, and it throws if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.exp_item_game_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpItemGameRankBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its resource id to id first, so when a view is missing the break
        // leaves id naming exactly that view. For example, if rank_new is absent, content_layout
        // through rank_change_num are found, id becomes rank_new, and rank_num and tag_layout are
        // never searched.
        missingId: {
            id = R.id.content_layout;
            // findChildViewById searches the root's descendants but not the root itself, so an id
            // placed on the root would not satisfy these lookups.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.exp_game_rank_arrow;
            ImageView expGameRankArrow = ViewBindings.findChildViewById(rootView, id);
            if (expGameRankArrow == null) {
                break missingId;
            }

            id = R.id.exp_game_rank_center_layout;
            ConstraintLayout expGameRankCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (expGameRankCenterLayout == null) {
                break missingId;
            }

            id = R.id.game_action_button;
            TextView gameActionButton = ViewBindings.findChildViewById(rootView, id);
            if (gameActionButton == null) {
                break missingId;
            }

            id = R.id.game_icon;
            // The generic lookup result is cast to the declared type when assigned. A view with
            // this id that is not a RoundImageView therefore throws ClassCastException rather than
            // breaking out.
            RoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.game_low;
            ImageView gameLow = ViewBindings.findChildViewById(rootView, id);
            if (gameLow == null) {
                break missingId;
            }

            id = R.id.game_point_img;
            ImageView gamePointImg = ViewBindings.findChildViewById(rootView, id);
            if (gamePointImg == null) {
                break missingId;
            }

            id = R.id.game_point_num;
            TextView gamePointNum = ViewBindings.findChildViewById(rootView, id);
            if (gamePointNum == null) {
                break missingId;
            }

            id = R.id.game_review_num;
            TextView gameReviewNum = ViewBindings.findChildViewById(rootView, id);
            if (gameReviewNum == null) {
                break missingId;
            }

            id = R.id.game_title;
            TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameTitle == null) {
                break missingId;
            }

            id = R.id.rank_change_layout;
            ConstraintLayout rankChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rankChangeLayout == null) {
                break missingId;
            }

            id = R.id.rank_change_num;
            TextView rankChangeNum = ViewBindings.findChildViewById(rootView, id);
            if (rankChangeNum == null) {
                break missingId;
            }

            id = R.id.rank_new;
            ImageView rankNew = ViewBindings.findChildViewById(rootView, id);
            if (rankNew == null) {
                break missingId;
            }

            id = R.id.rank_num;
            TextView rankNum = ViewBindings.findChildViewById(rootView, id);
            if (rankNum == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, and a root that is not a
            // GradientConstraintLayout fails here with ClassCastException.
            return new ExpItemGameRankBinding((GradientConstraintLayout) rootView, contentLayout, expGameRankArrow,
                    expGameRankCenterLayout, gameActionButton, gameIcon, gameLow, gamePointImg, gamePointNum,
                    gameReviewNum, gameTitle, rankChangeLayout, rankChangeNum, rankNew, rankNum, tagLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // The error is raised as a NullPointerException even though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
