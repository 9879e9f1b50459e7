/*
 * Binds the views of the exp_community_bottom_dialog layout, a RelativeLayout root holding a
 * RecyclerView and four TextViews, to public final fields. The inflate overloads inflate the
 * layout and pass it to bind. bind looks up the five ids in order and constructs the object only
 * when every one is found; otherwise it throws with the name of the first missing id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpCommunityBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView selectDataList;

  /**
   * Field names differ from the parameter names: rvSelectData goes to selectDataList, and the four
   * TextView parameters go to cancelText, sureText, tipText and titleText.
   */
  private ExpCommunityBottomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSelectData, @NonNull TextView tvCancle, @NonNull TextView tvSure,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.selectDataList = rvSelectData;
    this.cancelText = tvCancle;
    this.sureText = tvSure;
    this.tipText = tvTip;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommunityBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the root is added at most once, by the branch
    // below.
    View root = inflater.inflate(R.layout.exp_community_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCommunityBottomDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Lookups run in the order rv_select_data, tv_cancle, tv_sure, tv_tip, tv_title and stop at
    // the first null, which decides which id the error names.
    missingId: {
      id = R.id.rv_select_data;
      RecyclerView rvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectData == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The four TextViews share one type, so their order here must match the constructor's
      // parameter order; otherwise the wrong view lands in each field without a compile error.
      return new ExpCommunityBottomDialogBinding((RelativeLayout) rootView, rvSelectData, tvCancle,
          tvSure, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
