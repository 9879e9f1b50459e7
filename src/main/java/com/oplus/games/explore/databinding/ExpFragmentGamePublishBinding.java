/*
 * Inflates the game publish layout and holds typed references to its fifteen named children: the
 * bottom panel, publish container, device and playtime text with their checkboxes, emoji and hint
 * buttons, image list, rating face and layout, multi-line review input, publish text, top bar and
 * scroll view. inflate and inflateWithParent both produce a view and pass it to bind. bind checks
 * every child in a fixed sequence and creates the binding through the private constructor only
 * when all fifteen are present. If one is absent, bind stops at the first absent id and throws
 * with its resource name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.garberex.appcompat.edittext.COUICardMultiInputView;
import com.oplus.games.explore.R;
import com.oplus.games.views.ExpTopBarLayout;

public final class ExpFragmentGamePublishBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout, and it is not
   * one of the fifteen looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final ConstraintLayout publishLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final COUICheckBox deviceSelect;

  @NonNull
  public final TextView displayPlaytime;

  @NonNull
  public final ImageView emojiButton;

  /**
   * Typed as plain View, so any widget carrying this id binds without a type check.
   */
  @NonNull
  public final View hintBtn;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final COUICheckBox playtimeSelect;

  @NonNull
  public final LottieAnimationView ratingFace;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final COUICardMultiInputView reviewContent;

  @NonNull
  public final TextView reviewPublish;

  @NonNull
  public final ExpTopBarLayout reviewTitle;

  @NonNull
  public final ScrollView svPublish;

  /**
   * Private, so every instance comes from bind with all sixteen references already checked
   * non-null.
   */
  private ExpFragmentGamePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull ConstraintLayout publishLayout,
      @NonNull TextView deviceName, @NonNull COUICheckBox deviceSelect,
      @NonNull TextView displayPlaytime, @NonNull ImageView emojiButton, @NonNull View hintBtn,
      @NonNull RecyclerView imgList, @NonNull COUICheckBox playtimeSelect,
      @NonNull LottieAnimationView ratingFace, @NonNull LinearLayout ratingLayout,
      @NonNull COUICardMultiInputView reviewContent, @NonNull TextView reviewPublish,
      @NonNull ExpTopBarLayout reviewTitle, @NonNull ScrollView svPublish) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.publishLayout = publishLayout;
    this.deviceName = deviceName;
    this.deviceSelect = deviceSelect;
    this.displayPlaytime = displayPlaytime;
    this.emojiButton = emojiButton;
    this.hintBtn = hintBtn;
    this.imgList = imgList;
    this.playtimeSelect = playtimeSelect;
    this.ratingFace = ratingFace;
    this.ratingLayout = ratingLayout;
    this.reviewContent = reviewContent;
    this.reviewPublish = reviewPublish;
    this.reviewTitle = reviewTitle;
    this.svPublish = svPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentGamePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null , false);
  }

  @NonNull
  public static ExpFragmentGamePublishBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachNow) {
    // Inflating with the parent but attach set to false gives the view the parent's layout params;
    // the optional addView below does the attaching.
    View view = inflater.inflate(R.layout.exp_fragment_game_publish, parent, false);
    if (attachNow) {
      parent.addView(view);
    }
    return ExpFragmentGamePublishBinding.bind(view);
  }

  /**
   * The ids are checked in alphabetical order, from bottom_panel to sv_publish. When several are
   * missing, only the earliest is reported, so fixing that one may expose the next on a later run.
   */
  @NonNull
  public static ExpFragmentGamePublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.cl_publish;
      ConstraintLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_select;
      // findChildViewById is generic, and its return type is inferred from this variable. A view
      // with this id that is not a COUICheckBox fails with ClassCastException rather than the
      // missing-view error.
      COUICheckBox deviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelect == null) {
        break missingId;
      }

      id = R.id.display_playtime;
      TextView displayPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaytime == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.hint_btn;
      View hintBtn = ViewBindings.findChildViewById(rootView, id);
      if (hintBtn == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.playtime_select;
      COUICheckBox playtimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (playtimeSelect == null) {
        break missingId;
      }

      id = R.id.rating_face;
      // Like the other typed lookups, this needs the view with this id to really be a
      // LottieAnimationView, or the assignment throws ClassCastException.
      LottieAnimationView ratingFace = ViewBindings.findChildViewById(rootView, id);
      if (ratingFace == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.review_content;
      COUICardMultiInputView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_publish;
      TextView reviewPublish = ViewBindings.findChildViewById(rootView, id);
      if (reviewPublish == null) {
        break missingId;
      }

      id = R.id.review_title;
      ExpTopBarLayout reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.sv_publish;
      ScrollView svPublish = ViewBindings.findChildViewById(rootView, id);
      if (svPublish == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups pass, so a layout whose root is not a
      // ConstraintLayout still reports missing children first.
      return new ExpFragmentGamePublishBinding((ConstraintLayout) rootView, bottomPanel,
          publishLayout, deviceName, deviceSelect, displayPlaytime, emojiButton, hintBtn, imgList,
          playtimeSelect, ratingFace, ratingLayout, reviewContent, reviewPublish, reviewTitle,
          svPublish);
    }
    // Converts the int id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
