/*
 * Binds the views of the exp_item_game_theme_card layout to typed fields for direct access. The
 * inflate methods create the layout and pass its root to bind, and callers with an existing root
 * can call bind directly. bind looks up fifteen child ids in order and constructs the binding only
 * if all are found. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.explore.subject.CustomViewSwitcherLayout;
import com.oplus.games.views.InterceptFrameLayout;
import com.oplus.games.views.PointAndReviewLayout;

/**
 * Every field is final and set by the private constructor, so bind, directly or through inflate,
 * is the only way to get an instance.
 */
public final class ExpItemGameThemeCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RoundImageView ivGameThemeIcon;
    @NonNull
    public final RoundImageView ivMultipleImg1;
    @NonNull
    public final RoundImageView ivMultipleImg2;
    @NonNull
    public final RoundImageView ivMultipleImg3;
    /**
     * A GradientConstraintLayout child, unlike the plain ConstraintLayout children and the root.
     */
    @NonNull
    public final GradientConstraintLayout layoutGameThemeGroup;
    @NonNull
    public final ConstraintLayout layoutGameThemeHead;
    @NonNull
    public final ConstraintLayout layoutGameThemeInfo;
    @NonNull
    public final ConstraintLayout layoutGameThemeMultiple;
    @NonNull
    public final PointAndReviewLayout prGameTheme;
    @NonNull
    public final TextView tvGameThemeDownload;
    @NonNull
    public final TextView tvGameThemeTitle;
    /**
     * vMultiple1 and vMultiple2 are plain Views, so bind stores them without any cast.
     */
    @NonNull
    public final View vMultiple1;
    @NonNull
    public final View vMultiple2;
    @NonNull
    public final CustomViewSwitcherLayout vsGameThemeLayout;
    @NonNull
    public final InterceptFrameLayout youtubeGameThemeGroup;

    /**
     * Only stores views that bind has already null-checked, in the same order as the parameters,
     * and performs no checks of its own.
     */
    private ExpItemGameThemeCardBinding(ConstraintLayout rootView, RoundImageView ivGameThemeIcon, RoundImageView ivMultipleImg1, RoundImageView ivMultipleImg2, RoundImageView ivMultipleImg3, GradientConstraintLayout layoutGameThemeGroup, ConstraintLayout layoutGameThemeHead, ConstraintLayout layoutGameThemeInfo, ConstraintLayout layoutGameThemeMultiple, PointAndReviewLayout prGameTheme, TextView tvGameThemeDownload, TextView tvGameThemeTitle, View vMultiple1, View vMultiple2, CustomViewSwitcherLayout vsGameThemeLayout, InterceptFrameLayout youtubeGameThemeGroup) {
        this.rootLayout = rootView;
        this.ivGameThemeIcon = ivGameThemeIcon;
        this.ivMultipleImg1 = ivMultipleImg1;
        this.ivMultipleImg2 = ivMultipleImg2;
        this.ivMultipleImg3 = ivMultipleImg3;
        this.layoutGameThemeGroup = layoutGameThemeGroup;
        this.layoutGameThemeHead = layoutGameThemeHead;
        this.layoutGameThemeInfo = layoutGameThemeInfo;
        this.layoutGameThemeMultiple = layoutGameThemeMultiple;
        this.prGameTheme = prGameTheme;
        this.tvGameThemeDownload = tvGameThemeDownload;
        this.tvGameThemeTitle = tvGameThemeTitle;
        this.vMultiple1 = vMultiple1;
        this.vMultiple2 = vMultiple2;
        this.vsGameThemeLayout = vsGameThemeLayout;
        this.youtubeGameThemeGroup = youtubeGameThemeGroup;
    }

    /**
     * Covariant return lets callers use the root as a ConstraintLayout without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    @NonNull
    public static ExpItemGameThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only so the inflater can build layout params, attaches the root by hand when
     * attachToParent is true, and then binds it.
     */
    @NonNull
    public static ExpItemGameThemeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root rather than the parent.
        // bind needs that root to find the children.
        View root = inflater.inflate(R.layout.exp_item_game_theme_card, parent, false);
        // Attaching here requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored in id before its lookup, so when a lookup returns null, id still names the
     * missing view at the error path. For example, if the three iv_multiple_img views exist but
     * layout_game_theme_group does not, the exception names layout_game_theme_group. rootView must
     * itself be a ConstraintLayout, or the final cast throws ClassCastException after all lookups
     * pass.
     */
    @NonNull
    public static ExpItemGameThemeCardBinding bind(@NonNull View rootView) {
        int id = R.id.iv_game_theme_icon;
        RoundImageView ivGameThemeIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivGameThemeIcon != null) {
            id = R.id.iv_multiple_img1;
            RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (roundImageView != null) {
                id = R.id.iv_multiple_img2;
                RoundImageView roundImageView2 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                if (roundImageView2 != null) {
                    id = R.id.iv_multiple_img3;
                    RoundImageView roundImageView3 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                    if (roundImageView3 != null) {
                        id = R.id.layout_game_theme_group;
                        GradientConstraintLayout layoutGameThemeGroup = (GradientConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutGameThemeGroup != null) {
                            id = R.id.layout_game_theme_head;
                            ConstraintLayout layoutGameThemeHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutGameThemeHead != null) {
                                id = R.id.layout_game_theme_info;
                                ConstraintLayout layoutGameThemeInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutGameThemeInfo != null) {
                                    id = R.id.layout_game_theme_multiple;
                                    ConstraintLayout layoutGameThemeMultiple = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutGameThemeMultiple != null) {
                                        id = R.id.pr_game_theme;
                                        PointAndReviewLayout prGameTheme = (PointAndReviewLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (prGameTheme != null) {
                                            id = R.id.tv_game_theme_download;
                                            TextView tvGameThemeDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvGameThemeDownload != null) {
                                                id = R.id.tv_game_theme_title;
                                                TextView tvGameThemeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvGameThemeTitle != null) {
                                                    id = R.id.v_multiple1;
                                                    // No cast is needed because the field type is View,
                                                    // so any view class with this id satisfies the
                                                    // lookup.
                                                    View vMultiple1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (vMultiple1 != null) {
                                                        id = R.id.v_multiple2;
                                                        View vMultiple2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (vMultiple2 != null) {
                                                            id = R.id.vs_game_theme_layout;
                                                            CustomViewSwitcherLayout vsGameThemeLayout = (CustomViewSwitcherLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (vsGameThemeLayout != null) {
                                                                id = R.id.youtube_game_theme_group;
                                                                InterceptFrameLayout youtubeGameThemeGroup = (InterceptFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (youtubeGameThemeGroup != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The four RoundImageViews share a type, so their
                                                                    // argument order alone decides which field gets
                                                                    // which image.
                                                                    return new ExpItemGameThemeCardBinding((ConstraintLayout) rootView, ivGameThemeIcon, roundImageView, roundImageView2, roundImageView3, layoutGameThemeGroup, layoutGameThemeHead, layoutGameThemeInfo, layoutGameThemeMultiple, prGameTheme, tvGameThemeDownload, tvGameThemeTitle, vMultiple1, vMultiple2, vsGameThemeLayout, youtubeGameThemeGroup);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here with id holding the id that was not found.
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a binding with null fields, keeps every public field
        // @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
