/*
 * Binds the views of the exp_item_game_theme_detail layout to one object with a typed field for
 * each child. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up seven child IDs in a fixed order, stops at the first one it cannot find and throws an
 * exception that names it; if all are found, it builds the binding through the private
 * constructor. Every field is final and set once, so a binding keeps the views of the root it was
 * built from.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.PointAndReviewLayout;

public final class ExpItemGameThemeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field takes the view found under an ID whose name differs from the field's: icon
   * comes from iv_game_theme_detail_icon, card from layout_game_theme_detail_card and headList
   * from rv_game_theme_detail_head. When searching the layout, use the ID in bind, not the field
   * name.
   */
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final PointAndReviewLayout pointAndReview;

  @NonNull
  public final RecyclerView headList;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView title;

  /**
   * bind passes the arguments in the order it found the views. Keep that call in step with this
   * list: the two TextViews are adjacent, so swapping them would still compile but would bind
   * download and title the wrong way round.
   */
  private ExpItemGameThemeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivGameThemeDetailIcon, @NonNull LinearLayout layoutGameThemeDetailCard,
      @NonNull ConstraintLayout layoutGameThemeDetailInfo, @NonNull PointAndReviewLayout prGameThemeDetail,
      @NonNull RecyclerView rvGameThemeDetailHead, @NonNull TextView tvGameThemeDetailDownload,
      @NonNull TextView tvGameThemeDetailTitle) {
    this.rootView = rootView;
    this.icon = ivGameThemeDetailIcon;
    this.card = layoutGameThemeDetailCard;
    this.info = layoutGameThemeDetailInfo;
    this.pointAndReview = prGameThemeDetail;
    this.headList = rvGameThemeDetailHead;
    this.download = tvGameThemeDetailDownload;
    this.title = tvGameThemeDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemGameThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemGameThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while still returning the inflated root. With attachToRoot true it would return the
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.exp_item_game_theme_detail, parent, false);
    // The root is attached by hand after inflation so that bind still receives the new root; this
    // branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemGameThemeDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    // A break from this block skips the return and lands on the throw, with id still holding the
    // lookup that failed. For example, if the icon is found but the card is not, id is
    // R.id.layout_game_theme_detail_card, and only that view is reported even if later views are
    // also missing.
    missingId: {
      id = R.id.iv_game_theme_detail_icon;
      RoundImageView ivGameThemeDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameThemeDetailIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_theme_detail_card;
      LinearLayout layoutGameThemeDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameThemeDetailCard == null) {
        break missingId;
      }

      id = R.id.layout_game_theme_detail_info;
      ConstraintLayout layoutGameThemeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameThemeDetailInfo == null) {
        break missingId;
      }

      id = R.id.pr_game_theme_detail;
      PointAndReviewLayout prGameThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (prGameThemeDetail == null) {
        break missingId;
      }

      id = R.id.rv_game_theme_detail_head;
      RecyclerView rvGameThemeDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (rvGameThemeDetailHead == null) {
        break missingId;
      }

      id = R.id.tv_game_theme_detail_download;
      TextView tvGameThemeDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvGameThemeDetailDownload == null) {
        break missingId;
      }

      id = R.id.tv_game_theme_detail_title;
      TextView tvGameThemeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameThemeDetailTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; otherwise this throws
      // ClassCastException after all seven lookups succeed.
      return new ExpItemGameThemeDetailBinding((ConstraintLayout) rootView, ivGameThemeDetailIcon,
          layoutGameThemeDetailCard, layoutGameThemeDetailInfo, prGameThemeDetail, rvGameThemeDetailHead,
          tvGameThemeDetailDownload, tvGameThemeDetailTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // "id/tv_game_theme_detail_title" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
