/*
 * Binds a media group layout for images and videos. It holds a local video/picture group with a
 * play button group and an info row, an image RecyclerView, a single rounded image, text views for
 * picture count, video duration and video count, and a YouTube group. The root ConstraintLayout
 * also serves as imageGroup. inflate loads R.layout.exp_img_video_group_layout and calls bind.
 * bind casts the root, then resolves the other nine children by id in order, returning the binding
 * or throwing for the first missing id.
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

public final class ExpImgVideoGroupLayoutBinding implements ViewBinding {
  /**
   * Same object as imageGroup, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: it is the root itself, so hiding or resizing it acts on the whole bound
   * layout.
   */
  @NonNull
  public final ConstraintLayout imageGroup;

  @NonNull
  public final ConstraintLayout localVideoPicGroup;

  @NonNull
  public final LinearLayout playBtnGroup;

  /**
   * Only the view is bound here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recImgList;

  @NonNull
  public final RoundImageView singleImage;

  @NonNull
  public final TextView picNumText;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final TextView videoNumText;

  @NonNull
  public final LinearLayout videoImgInfoGroup;

  @NonNull
  public final ConstraintLayout youtubeGroup;

  /**
   * Private. Instances come only from bind, whose null checks ensure every reference is present.
   */
  private ExpImgVideoGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgGroup, @NonNull ConstraintLayout localVideoPicGroup,
      @NonNull LinearLayout playBtnGroup, @NonNull RecyclerView recImg,
      @NonNull RoundImageView singleImg, @NonNull TextView tvPicNum,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoNum,
      @NonNull LinearLayout videoImgInfoGroup, @NonNull ConstraintLayout youtubeGroup) {
    this.rootView = rootView;
    this.imageGroup = imgGroup;
    this.localVideoPicGroup = localVideoPicGroup;
    this.playBtnGroup = playBtnGroup;
    this.recImgList = recImg;
    this.singleImage = singleImg;
    this.picNumText = tvPicNum;
    this.videoDurationText = tvVideoDuration;
    this.videoNumText = tvVideoNum;
    this.videoImgInfoGroup = videoImgInfoGroup;
    this.youtubeGroup = youtubeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpImgVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpImgVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root for bind. A manual
    // addView follows when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_img_video_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpImgVideoGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id naming the missing view, and only a complete
    // pass returns.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing child is checked.
      ConstraintLayout imgGroup = (ConstraintLayout) rootView;

      id = R.id.local_video_pic_group;
      ConstraintLayout localVideoPicGroup = ViewBindings.findChildViewById(rootView, id);
      if (localVideoPicGroup == null) {
        break missingId;
      }

      id = R.id.play_btn_group;
      LinearLayout playBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (playBtnGroup == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView recImg = ViewBindings.findChildViewById(rootView, id);
      if (recImg == null) {
        break missingId;
      }

      id = R.id.single_img;
      RoundImageView singleImg = ViewBindings.findChildViewById(rootView, id);
      if (singleImg == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.video_img_info_group;
      LinearLayout videoImgInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoImgInfoGroup == null) {
        break missingId;
      }

      id = R.id.youtube_group;
      ConstraintLayout youtubeGroup = ViewBindings.findChildViewById(rootView, id);
      if (youtubeGroup == null) {
        break missingId;
      }

      return new ExpImgVideoGroupLayoutBinding((ConstraintLayout) rootView, imgGroup,
          localVideoPicGroup, playBtnGroup, recImg, singleImg, tvPicNum, tvVideoDuration,
          tvVideoNum, videoImgInfoGroup, youtubeGroup);
    }
    // Example: if every lookup through tv_video_num succeeds but video_img_info_group fails, id is
    // R.id.video_img_info_group and youtube_group is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
