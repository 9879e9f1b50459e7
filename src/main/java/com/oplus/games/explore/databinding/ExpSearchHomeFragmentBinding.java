/*
 * Binds the exp_search_home_fragment layout, a ConstraintLayout that holds a group, a guideline, a
 * RecyclerView, an empty text, an image and a tip text. inflate inflates the layout without
 * attaching it, attaches it only when asked, and passes the root to bind. bind looks up the six
 * children by ID in a fixed order and either builds the binding or throws NullPointerException
 * naming the first ID it could not find.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpSearchHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group contentContainer;

  /**
   * Bound from R.id.guiline_tip.
   */
  @NonNull
  public final Guideline tipGuideline;

  /**
   * Bound from R.id.rv_search_history.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView emptyView;

  /**
   * Bound from R.id.tv_search_history_empty_record, which is looked up as an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView emptyRecordIcon;

  @NonNull
  public final TextView tipText;

  private ExpSearchHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentContainer, @NonNull Guideline guilineTip,
      @NonNull RecyclerView rvSearchHistory, @NonNull TextView tvSearchEmptyView,
      @NonNull AppCompatImageView tvSearchHistoryEmptyRecord, @NonNull TextView tvTip) {
    this.root = rootView;
    this.contentContainer = contentContainer;
    this.tipGuideline = guilineTip;
    this.historyList = rvSearchHistory;
    this.emptyView = tvSearchEmptyView;
    this.emptyRecordIcon = tvSearchHistoryEmptyRecord;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpSearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpSearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.exp_search_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpSearchHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The lookups run in field order, and the first null one ends the block with id naming that
    // view. For example, a missing rv_search_history stops the search before the two text views
    // and the image are checked.
    missingId: {
      id = R.id.content_container;
      Group contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guiline_tip;
      Guideline guilineTip = ViewBindings.findChildViewById(rootView, id);
      if (guilineTip == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_view;
      TextView tvSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_search_history_empty_record;
      AppCompatImageView tvSearchHistoryEmptyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryEmptyRecord == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ExpSearchHomeFragmentBinding((ConstraintLayout) rootView, contentContainer,
          guilineTip, rvSearchHistory, tvSearchEmptyView, tvSearchHistoryEmptyRecord, tvTip);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
