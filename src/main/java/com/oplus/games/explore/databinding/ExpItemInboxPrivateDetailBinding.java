/*
 * Binds the exp_item_inbox_private_detail layout: a ConstraintLayout root holding a shadow card, a
 * drawing, a nested item container and three mirror text views. Callers either inflate through one
 * of two overloads or call bind on a view they already have. Both paths reach bind, which resolves
 * the six children in a fixed order and returns a fully populated binding or throws. The binding
 * only holds view references and keeps no other state.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardView.COUIShadowCardView;
import com.oplus.common.view.MirrorTextView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

/**
 * Binding for R.layout.exp_item_inbox_private_detail: the ConstraintLayout root
 * plus six required views. newsDetailItem is a nested ConstraintLayout and a separate view from
 * root.
 */
public final class ExpItemInboxPrivateDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the cast form of the view given to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final COUIShadowCardView cardPrivateDetail;

  @NonNull
  public final MirrorTextView newsDetailContent;

  @NonNull
  public final RoundImageView newsDetailDrawing;

  @NonNull
  public final ConstraintLayout newsDetailItem;

  @NonNull
  public final MirrorTextView newsDetailTime;

  @NonNull
  public final MirrorTextView newsDetailView;

  private ExpItemInboxPrivateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIShadowCardView inboxCardPrivateDetail,
      @NonNull MirrorTextView inboxNewsDetailContent,
      @NonNull RoundImageView inboxNewsDetailDrawing, @NonNull ConstraintLayout inboxNewsDetailItem,
      @NonNull MirrorTextView inboxNewsDetailTime, @NonNull MirrorTextView inboxNewsDetailView) {
    this.root = rootView;
    this.cardPrivateDetail = inboxCardPrivateDetail;
    this.newsDetailContent = inboxNewsDetailContent;
    this.newsDetailDrawing = inboxNewsDetailDrawing;
    this.newsDetailItem = inboxNewsDetailItem;
    this.newsDetailTime = inboxNewsDetailTime;
    this.newsDetailView = inboxNewsDetailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxPrivateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxPrivateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.exp_item_inbox_private_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null parent and attachToParent true, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxPrivateDetailBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last looked-up view, reported when that view is missing.
    int id;
    // The six lookups run in alphabetical ID order, from card_private_detail to news_detail_view,
    // and the first null aborts the whole block; views found before it are discarded.
    missingId: {
      id = R.id.inbox_card_private_detail;
      COUIShadowCardView cardPrivateDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivateDetail == null) {
        break missingId;
      }

      id = R.id.inbox_news_detail_content;
      MirrorTextView newsDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailContent == null) {
        break missingId;
      }

      id = R.id.inbox_news_detail_drawing;
      RoundImageView newsDetailDrawing = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailDrawing == null) {
        break missingId;
      }

      id = R.id.inbox_news_detail_item;
      // findChildViewById skips rootView itself, so a match here always comes from below the root.
      ConstraintLayout newsDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailItem == null) {
        break missingId;
      }

      id = R.id.inbox_news_detail_time;
      MirrorTextView newsDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTime == null) {
        break missingId;
      }

      id = R.id.inbox_news_detail_view;
      MirrorTextView newsDetailView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root of another class fails this cast with
      // ClassCastException.
      return new ExpItemInboxPrivateDetailBinding((ConstraintLayout) rootView, cardPrivateDetail,
          newsDetailContent, newsDetailDrawing, newsDetailItem, newsDetailTime, newsDetailView);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, which keeps the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
