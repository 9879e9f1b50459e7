/*
 * Binds the base-info layout, whose root is a HorizontalScrollView, to typed fields: five
 * LinearLayout groups and ten text views arranged as title and value pairs. Both inflate overloads
 * load the layout and pass it to bind. bind casts the root first, then looks up fifteen children
 * in a fixed order and stops at the first one that is missing. Only bind calls the private
 * constructor, so a returned object has all sixteen public fields set.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpFragmentBaseinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView root;

  /**
   * Holds the same object as root, because bind takes it from the root view rather than from a
   * child lookup.
   */
  @NonNull
  public final HorizontalScrollView baseInfoGroup;

  @NonNull
  public final LinearLayout gameDownloadsGroup;

  @NonNull
  public final LinearLayout gamePublisherGroup;

  @NonNull
  public final LinearLayout gameRankGroup;

  @NonNull
  public final TextView gameRankTitle;

  @NonNull
  public final TextView gameRankValue;

  @NonNull
  public final LinearLayout gameSizeGroup;

  @NonNull
  public final LinearLayout mostPlayedGroup;

  @NonNull
  public final TextView mostPlayedTitle;

  @NonNull
  public final TextView mostPlayedValue;

  @NonNull
  public final TextView txtTitleDownloads;

  @NonNull
  public final TextView txtTitleDownloadsValue;

  @NonNull
  public final TextView txtTitlePublisher;

  @NonNull
  public final TextView txtTitlePublisherValue;

  @NonNull
  public final TextView txtTitleSize;

  @NonNull
  public final TextView txtTitleSizeValue;

  /**
   * Arguments must come in field order; bind passes the root twice, once as rootView and once as
   * baseInfoGroup.
   */
  private ExpFragmentBaseinfoLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView baseInfoGroup, @NonNull LinearLayout gameDownloadsGroup,
      @NonNull LinearLayout gamePublisherGroup, @NonNull LinearLayout gameRankGroup,
      @NonNull TextView gameRankTitle, @NonNull TextView gameRankValue,
      @NonNull LinearLayout gameSizeGroup, @NonNull LinearLayout mostPlayedGroup,
      @NonNull TextView mostPlayedTitle, @NonNull TextView mostPlayedValue,
      @NonNull TextView txtTitleDownloads, @NonNull TextView txtTitleDownloadsValue,
      @NonNull TextView txtTitlePublisher, @NonNull TextView txtTitlePublisherValue,
      @NonNull TextView txtTitleSize, @NonNull TextView txtTitleSizeValue) {
    this.root = rootView;
    this.baseInfoGroup = baseInfoGroup;
    this.gameDownloadsGroup = gameDownloadsGroup;
    this.gamePublisherGroup = gamePublisherGroup;
    this.gameRankGroup = gameRankGroup;
    this.gameRankTitle = gameRankTitle;
    this.gameRankValue = gameRankValue;
    this.gameSizeGroup = gameSizeGroup;
    this.mostPlayedGroup = mostPlayedGroup;
    this.mostPlayedTitle = mostPlayedTitle;
    this.mostPlayedValue = mostPlayedValue;
    this.txtTitleDownloads = txtTitleDownloads;
    this.txtTitleDownloadsValue = txtTitleDownloadsValue;
    this.txtTitlePublisher = txtTitlePublisher;
    this.txtTitlePublisherValue = txtTitlePublisherValue;
    this.txtTitleSize = txtTitleSize;
    this.txtTitleSizeValue = txtTitleSizeValue;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentBaseinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built from any container, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentBaseinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build matching layout params
    // without attaching; the add is done afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.exp_fragment_baseinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentBaseinfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a HorizontalScrollView throws
      // ClassCastException without any child being searched for. The cast is needed because
      // findChildViewById cannot return the root itself.
      final HorizontalScrollView baseInfoGroup = (HorizontalScrollView) rootView;

      // Each of the fifteen lookups overwrites id before searching, so the break leaves id at the
      // first ID that failed. For example, if game_rank_title and txt_title_size are both missing,
      // the message names game_rank_title.
      id = R.id.game_downloads_group;
      LinearLayout gameDownloadsGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadsGroup == null) {
        break missingId;
      }

      id = R.id.game_publisher_group;
      LinearLayout gamePublisherGroup = ViewBindings.findChildViewById(rootView, id);
      if (gamePublisherGroup == null) {
        break missingId;
      }

      id = R.id.game_rank_group;
      LinearLayout gameRankGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameRankGroup == null) {
        break missingId;
      }

      id = R.id.game_rank_title;
      TextView gameRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameRankTitle == null) {
        break missingId;
      }

      id = R.id.game_rank_value;
      TextView gameRankValue = ViewBindings.findChildViewById(rootView, id);
      if (gameRankValue == null) {
        break missingId;
      }

      id = R.id.game_size_group;
      LinearLayout gameSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameSizeGroup == null) {
        break missingId;
      }

      id = R.id.most_played_group;
      LinearLayout mostPlayedGroup = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedGroup == null) {
        break missingId;
      }

      id = R.id.most_played_title;
      TextView mostPlayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedTitle == null) {
        break missingId;
      }

      id = R.id.most_played_value;
      TextView mostPlayedValue = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedValue == null) {
        break missingId;
      }

      id = R.id.txt_title_downloads;
      TextView txtTitleDownloads = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDownloads == null) {
        break missingId;
      }

      id = R.id.txt_title_downloads_value;
      TextView txtTitleDownloadsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDownloadsValue == null) {
        break missingId;
      }

      id = R.id.txt_title_publisher;
      TextView txtTitlePublisher = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePublisher == null) {
        break missingId;
      }

      id = R.id.txt_title_publisher_value;
      TextView txtTitlePublisherValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePublisherValue == null) {
        break missingId;
      }

      id = R.id.txt_title_size;
      TextView txtTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSize == null) {
        break missingId;
      }

      id = R.id.txt_title_size_value;
      TextView txtTitleSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSizeValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found a view, so every constructor argument is
      // non-null.
      return new ExpFragmentBaseinfoLayoutBinding((HorizontalScrollView) rootView, baseInfoGroup,
          gameDownloadsGroup, gamePublisherGroup, gameRankGroup, gameRankTitle, gameRankValue,
          gameSizeGroup, mostPlayedGroup, mostPlayedTitle, mostPlayedValue, txtTitleDownloads,
          txtTitleDownloadsValue, txtTitlePublisher, txtTitlePublisherValue, txtTitleSize,
          txtTitleSizeValue);
    }
    // id names the first missing view; getResourceName expands it into its package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
