/*
 * Binds the exp_center_intro_activity layout, an editing screen with a save button, a text field,
 * a back image and a group of length indicators. The inflate overloads feed the inflated root into
 * bind, which checks eight IDs in order and builds the binding only when all eight resolve. The
 * constructor copies each view into a final public field, except the root, which callers reach
 * through getRoot. A missing view ends bind with a NullPointerException carrying its resource
 * name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.MirrorImageView;
import com.oplus.games.explore.R;

public final class ExpCenterIntroActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final MirrorImageView backImage;

  /**
   * A ConstraintLayout Group is a helper view that changes the visibility of the views it
   * references together. Changing this field's visibility affects those referenced views, not a
   * container.
   */
  @NonNull
  public final Group lengthGroup;

  /**
   * The count, max and tip fields are CheckedTextViews, so each carries a checked state besides
   * its text.
   */
  @NonNull
  public final CheckedTextView countText;

  @NonNull
  public final CheckedTextView maxText;

  @NonNull
  public final CheckedTextView lengthTipText;

  @NonNull
  public final TextView tipText;

  private ExpCenterIntroActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull EditText etContent, @NonNull MirrorImageView ivBack,
      @NonNull Group lengthContainer, @NonNull CheckedTextView tvLengthCount,
      @NonNull CheckedTextView tvLengthMax, @NonNull CheckedTextView tvLengthTip,
      @NonNull TextView tvTip) {
    this.rootLayout = rootView;
    this.saveButton = btnSave;
    this.contentEdit = etContent;
    this.backImage = ivBack;
    this.lengthGroup = lengthContainer;
    this.countText = tvLengthCount;
    this.maxText = tvLengthMax;
    this.lengthTipText = tvLengthTip;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpCenterIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCenterIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflater from adding the view, so the single addView
    // below is the only attach.
    View root = inflater.inflate(R.layout.exp_center_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCenterIntroActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.length_container;
      // Group is itself a View in the layout, so findChildViewById can return it like any other
      // child.
      Group lengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (lengthContainer == null) {
        break missingId;
      }

      // The three length views are looked up in the order count, max, tip. Only the first of them
      // that is absent gets named.
      id = R.id.tv_length_count;
      CheckedTextView tvLengthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthCount == null) {
        break missingId;
      }

      id = R.id.tv_length_max;
      CheckedTextView tvLengthMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthMax == null) {
        break missingId;
      }

      id = R.id.tv_length_tip;
      CheckedTextView tvLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise, after all
      // eight lookups have passed.
      return new ExpCenterIntroActivityBinding((ConstraintLayout) rootView, btnSave, etContent,
          ivBack, lengthContainer, tvLengthCount, tvLengthMax, tvLengthTip, tvTip);
    }
    // id holds the ID whose lookup returned null when control broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
