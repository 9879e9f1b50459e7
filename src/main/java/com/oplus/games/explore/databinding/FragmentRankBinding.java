/*
 * Gives typed access to the seven required children of the fragment_rank layout under a
 * CoordinatorLayout root. inflate builds the tree and calls bind, which resolves each child by id
 * in a fixed order and throws naming the first one absent. It uses the same ids and field types as
 * FragmentPrizeBinding, so the two layouts must keep them in step.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class FragmentRankBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RoundImageView navIcon;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView topTitleName;

  @NonNull
  public final View vMask;

  private FragmentRankBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bannerImg,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout llTopBar,
      @NonNull RoundImageView navIcon, @NonNull RecyclerView rvRanking,
      @NonNull TextView topTitleName, @NonNull View vMask) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.clHeader = clHeader;
    this.llTopBar = llTopBar;
    this.navIcon = navIcon;
    this.rvRanking = rvRanking;
    this.topTitleName = topTitleName;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first null lookup decides the message: with rv_ranking missing, the four lookups before
    // it pass and the exception names rv_ranking even if later ids are also absent.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      RoundImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.top_title_name;
      TextView topTitleName = ViewBindings.findChildViewById(rootView, id);
      if (topTitleName == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new FragmentRankBinding((CoordinatorLayout) rootView, bannerImg, clHeader, llTopBar,
          navIcon, rvRanking, topTitleName, vMask);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
