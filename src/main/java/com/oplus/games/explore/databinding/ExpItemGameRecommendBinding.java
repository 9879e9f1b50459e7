/*
 * Binds the views of the exp_item_game_recommend layout to typed fields so callers can reach each
 * child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new root to bind, or passes an existing root straight to bind.
 * bind looks up twenty-five child ids in turn under the root and builds the binding only when
 * every lookup succeeds. The first id that yields no view stops the chain and is reported in a
 * NullPointerException. After construction the binding only holds fixed references and does no
 * further work.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.OPImagesContainerView;
import com.oplus.games.views.OPPraiseView;
import com.oplus.games.views.ORatingBar;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind,
 * either directly or through inflate.
 */
public final class ExpItemGameRecommendBinding implements ViewBinding {
    @NonNull
    private final GradientConstraintLayout rootLayout;
    @NonNull
    public final GradientConstraintLayout gameBottomLayout;
    @NonNull
    public final TextView gameCommentContent;
    @NonNull
    public final LinearLayout gameCommentContentLayout;
    @NonNull
    public final ORatingBar gameCommentScore;
    @NonNull
    public final RoundImageView gameIconOne;
    @NonNull
    public final RoundImageView gameIconTwo;
    @NonNull
    public final ORatingBar gameScoreIcon;
    @NonNull
    public final TextView gameScoreNumber;
    @NonNull
    public final TextView gameTitleOne;
    @NonNull
    public final TextView gameTitleTwo;
    @NonNull
    public final Group gameTopLayout;
    @NonNull
    public final RoundImageView gameUserIcon;
    @NonNull
    public final ConstraintLayout gameUserLayout;
    @NonNull
    public final TextView gameUserName;
    @NonNull
    public final OPImagesContainerView imgList;
    @NonNull
    public final ConstraintLayout replyGreatGroup;
    @NonNull
    public final TextView replyGreatNum;
    @NonNull
    public final LinearLayout replyGroup;
    @NonNull
    public final TextView replyNum;
    @NonNull
    public final OPPraiseView replyPraise;
    @NonNull
    public final LinearLayout replyTreadGroup;
    @NonNull
    public final ImageView replyTreadImg;
    @NonNull
    public final TextView replyTreadNum;
    @NonNull
    public final RoundImageView topImg;
    @NonNull
    public final RoundImageView topImgMask;

    private ExpItemGameRecommendBinding(GradientConstraintLayout rootView, GradientConstraintLayout gameBottomLayout, TextView gameCommentContent, LinearLayout gameCommentContentLayout, ORatingBar gameCommentScore, RoundImageView gameIconOne, RoundImageView gameIconTwo, ORatingBar gameScoreIcon, TextView gameScoreNumber, TextView gameTitleOne, TextView gameTitleTwo, Group gameTopLayout, RoundImageView gameUserIcon, ConstraintLayout gameUserLayout, TextView gameUserName, OPImagesContainerView imgList, ConstraintLayout replyGreatGroup, TextView replyGreatNum, LinearLayout replyGroup, TextView replyNum, OPPraiseView replyPraise, LinearLayout replyTreadGroup, ImageView replyTreadImg, TextView replyTreadNum, RoundImageView topImg, RoundImageView topImgMask) {
        // The root arrives as rootView but is stored as rootLayout, the field that getRoot
        // returns.
        this.rootLayout = rootView;
        this.gameBottomLayout = gameBottomLayout;
        this.gameCommentContent = gameCommentContent;
        this.gameCommentContentLayout = gameCommentContentLayout;
        this.gameCommentScore = gameCommentScore;
        this.gameIconOne = gameIconOne;
        this.gameIconTwo = gameIconTwo;
        this.gameScoreIcon = gameScoreIcon;
        this.gameScoreNumber = gameScoreNumber;
        this.gameTitleOne = gameTitleOne;
        this.gameTitleTwo = gameTitleTwo;
        this.gameTopLayout = gameTopLayout;
        this.gameUserIcon = gameUserIcon;
        this.gameUserLayout = gameUserLayout;
        this.gameUserName = gameUserName;
        this.imgList = imgList;
        this.replyGreatGroup = replyGreatGroup;
        this.replyGreatNum = replyGreatNum;
        this.replyGroup = replyGroup;
        this.replyNum = replyNum;
        this.replyPraise = replyPraise;
        this.replyTreadGroup = replyTreadGroup;
        this.replyTreadImg = replyTreadImg;
        this.replyTreadNum = replyTreadNum;
        this.topImg = topImg;
        this.topImgMask = topImgMask;
    }

    /**
     * Meets the ViewBinding contract with a covariant return type, so callers get the
     * GradientConstraintLayout without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public GradientConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ExpItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplies parent to the inflater only so it can build matching layout params, attaches the
     * root by hand when asked, and then passes that root to bind.
     */
    @NonNull
    public static ExpItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false because LayoutInflater returns the parent instead of the
        // item when it attaches. Attaching below with addView keeps bind working on the inflated
        // item itself.
        View root = inflater.inflate(R.layout.exp_item_game_recommend, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ids in alphabetical order and stores each in id before its lookup. If a lookup
     * returns null, id still names that view when control falls out of the nesting to the error
     * path. For example, if game_bottom_layout is found but game_comment_content is not, the
     * second check fails and the exception names game_comment_content. rootView itself must be a
     * GradientConstraintLayout, or the cast in the final constructor call throws
     * ClassCastException after all lookups succeed.
     */
    @NonNull
    public static ExpItemGameRecommendBinding bind(@NonNull View rootView) {
        int id = R.id.game_bottom_layout;
        // findChildViewById searches the views beneath rootView, so the root's own id plays no
        // part in these lookups.
        GradientConstraintLayout gradientConstraintLayout = (GradientConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (gradientConstraintLayout != null) {
            id = R.id.game_comment_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.game_comment_content_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.game_comment_score;
                    ORatingBar oRatingBar = (ORatingBar) ViewBindings.findChildViewById(rootView, id);
                    if (oRatingBar != null) {
                        id = R.id.game_icon_one;
                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                        if (roundImageView != null) {
                            id = R.id.game_icon_two;
                            RoundImageView roundImageView2 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                            if (roundImageView2 != null) {
                                id = R.id.game_score_icon;
                                ORatingBar oRatingBar2 = (ORatingBar) ViewBindings.findChildViewById(rootView, id);
                                if (oRatingBar2 != null) {
                                    id = R.id.game_score_number;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = R.id.game_title_one;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView3 != null) {
                                            id = R.id.game_title_two;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView4 != null) {
                                                id = R.id.game_top_layout;
                                                // The Group is found like any other view; resolving
                                                // the views it references is left to
                                                // ConstraintLayout.
                                                Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                                                if (group != null) {
                                                    id = R.id.game_user_icon;
                                                    RoundImageView roundImageView3 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (roundImageView3 != null) {
                                                        id = R.id.game_user_layout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (constraintLayout != null) {
                                                            id = R.id.game_user_name;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView5 != null) {
                                                                id = R.id.img_list;
                                                                OPImagesContainerView oPImagesContainerView = (OPImagesContainerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (oPImagesContainerView != null) {
                                                                    id = R.id.reply_great_group;
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (constraintLayout2 != null) {
                                                                        id = R.id.reply_great_num;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView6 != null) {
                                                                            id = R.id.reply_group;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (linearLayout2 != null) {
                                                                                id = R.id.reply_num;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView7 != null) {
                                                                                    id = R.id.reply_praise;
                                                                                    OPPraiseView oPPraiseView = (OPPraiseView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (oPPraiseView != null) {
                                                                                        id = R.id.reply_tread_group;
                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (linearLayout3 != null) {
                                                                                            id = R.id.reply_tread_img;
                                                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (imageView != null) {
                                                                                                id = R.id.reply_tread_num;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView8 != null) {
                                                                                                    id = R.id.top_img;
                                                                                                    RoundImageView roundImageView4 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (roundImageView4 != null) {
                                                                                                        id = R.id.top_img_mask;
                                                                                                        RoundImageView roundImageView5 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (roundImageView5 != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null. Arguments must follow the constructor's
                                                                                                            // parameter order, because swapping two of the five
                                                                                                            // RoundImageViews or the eight TextViews would still
                                                                                                            // compile but bind the wrong views.
                                                                                                            return new ExpItemGameRecommendBinding((GradientConstraintLayout) rootView, gradientConstraintLayout, textView, linearLayout, oRatingBar, roundImageView, roundImageView2, oRatingBar2, textView2, textView3, textView4, group, roundImageView3, constraintLayout, textView5, oPImagesContainerView, constraintLayout2, textView6, linearLayout2, textView7, oPPraiseView, linearLayout3, imageView, textView8, roundImageView4, roundImageView5);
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
        // Every failed check drops to here with id holding the id that was not found.
        // getResourceName turns it into its full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws instead of returning a partly filled binding, which lets every
        // public field stay @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
