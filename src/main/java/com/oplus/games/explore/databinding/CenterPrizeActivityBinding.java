/*
 * Binds the prize screen layout, a CoordinatorLayout with a back button, a prize list, an
 * empty-state text and a title, to typed fields. inflate builds the tree from the layout resource
 * and passes it to bind. bind checks the four ids in order and builds the holder only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

/**
 * Typed holder for the prize screen; created only through inflate or bind, with every field final.
 */
public final class CenterPrizeActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's outermost element must be a CoordinatorLayout, since bind
   * casts to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPrizeList;

  /**
   * Bound whether or not the list has items; this class never changes its visibility, so showing
   * it is up to the caller.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFolderTitle;

  private CenterPrizeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvPrizeList, @NonNull TextView tvEmpty,
      @NonNull TextView tvFolderTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPrizeList = rvPrizeList;
    this.tvEmpty = tvEmpty;
    this.tvFolderTitle = tvFolderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterPrizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterPrizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attaching with
    // a null parent cannot succeed.
    View root = inflater.inflate(R.layout.center_prize_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterPrizeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_prize_list;
      RecyclerView rvPrizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_folder_title;
      TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null; the arguments follow the constructor's
      // parameter order.
      return new CenterPrizeActivityBinding((CoordinatorLayout) rootView, ivBack, rvPrizeList,
          tvEmpty, tvFolderTitle);
    }
    // id still holds the lookup that failed, for example tv_empty when the back button and list
    // were found but the empty text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
