/*
 * Binds the exp_search_game_card layout to typed, final fields. Either inflate overload inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the new root
 * to bind. bind looks up each of the eleven required children by ID in a fixed order, casts the
 * root to ConstraintLayout and hands everything to the private constructor. If any child is not
 * found, no binding is built: bind throws NullPointerException naming the first missing ID. The
 * fields are set once and never reassigned, so a binding always refers to the one view tree it was
 * bound from.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.TagView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ExpSearchGameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Space contentEnd;

  @NonNull
  public final Space contentStart;

  /**
   * Bound from R.id.iv_search_game_avatar.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TagView tagContainer;

  /**
   * The six TextView fields come from the tv_search_download, tv_search_game_title,
   * tv_search_play, tv_search_review, tv_search_score and tv_search_top_post IDs.
   */
  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView playText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView topPostText;

  private ExpSearchGameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull Space contentEnd, @NonNull Space contentStart,
      @NonNull RoundImageView ivSearchGameAvatar, @NonNull TagView tagContainer,
      @NonNull TextView tvSearchDownload, @NonNull TextView tvSearchGameTitle,
      @NonNull TextView tvSearchPlay, @NonNull TextView tvSearchReview,
      @NonNull TextView tvSearchScore, @NonNull TextView tvSearchTopPost) {
    this.root = rootView;
    this.barrierEnd = barrierEnd;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.avatar = ivSearchGameAvatar;
    this.tagContainer = tagContainer;
    this.downloadText = tvSearchDownload;
    this.gameTitleText = tvSearchGameTitle;
    this.playText = tvSearchPlay;
    this.reviewText = tvSearchReview;
    this.scoreText = tvSearchScore;
    this.topPostText = tvSearchTopPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpSearchGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpSearchGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the card's own root rather than
    // the parent, which is the view bind must receive; attaching is done separately just below.
    View root = inflater.inflate(R.layout.exp_search_game_card, parent, false);
    // A null parent together with attachToParent set to true fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpSearchGameCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so only the first missing view is reported. For example, if tv_search_play is absent, the
    // three later lookups never run.
    missingId: {
      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.content_end;
      Space contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Space contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.iv_search_game_avatar;
      RoundImageView ivSearchGameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGameAvatar == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_download;
      TextView tvSearchDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDownload == null) {
        break missingId;
      }

      id = R.id.tv_search_game_title;
      TextView tvSearchGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_play;
      TextView tvSearchPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPlay == null) {
        break missingId;
      }

      id = R.id.tv_search_review;
      TextView tvSearchReview = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchReview == null) {
        break missingId;
      }

      id = R.id.tv_search_score;
      TextView tvSearchScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchScore == null) {
        break missingId;
      }

      id = R.id.tv_search_top_post;
      TextView tvSearchTopPost = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTopPost == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ExpSearchGameCardBinding((ConstraintLayout) rootView, barrierEnd, contentEnd,
          contentStart, ivSearchGameAvatar, tagContainer, tvSearchDownload, tvSearchGameTitle,
          tvSearchPlay, tvSearchReview, tvSearchScore, tvSearchTopPost);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
