/*
 * Binds a ConstraintLayout-rooted layout with one EditText, four ImageViews and four TextViews,
 * and exposes each through a public final field. inflate loads exp_edit_info_activity and passes
 * its root to bind. bind searches for all nine ids in a fixed order and returns a binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first id that is
 * absent.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpEditInfoActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns findChildViewById's generic result to an EditText. If the view with this id is of
   * a different class, bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etAboutYourself;

  @NonNull
  public final ImageView ivCustomizeSkin;

  @NonNull
  public final ImageView ivUcEdit;

  @NonNull
  public final ImageView ivUcEditClose;

  @NonNull
  public final ImageView ivUcEditDone;

  @NonNull
  public final TextView tvAboutYourself;

  @NonNull
  public final TextView tvCustomizeSkin;

  @NonNull
  public final TextView tvLengthCount;

  @NonNull
  public final TextView tvLengthMax;

  private ExpEditInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAboutYourself, @NonNull ImageView ivCustomizeSkin,
      @NonNull ImageView ivUcEdit, @NonNull ImageView ivUcEditClose,
      @NonNull ImageView ivUcEditDone, @NonNull TextView tvAboutYourself,
      @NonNull TextView tvCustomizeSkin, @NonNull TextView tvLengthCount,
      @NonNull TextView tvLengthMax) {
    this.rootView = rootView;
    this.etAboutYourself = etAboutYourself;
    this.ivCustomizeSkin = ivCustomizeSkin;
    this.ivUcEdit = ivUcEdit;
    this.ivUcEditClose = ivUcEditClose;
    this.ivUcEditDone = ivUcEditDone;
    this.tvAboutYourself = tvAboutYourself;
    this.tvCustomizeSkin = tvCustomizeSkin;
    this.tvLengthCount = tvLengthCount;
    this.tvLengthMax = tvLengthMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpEditInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Order matters only for the error message: the lookups go et_about_yourself, then the four
    // image views, then the four text views, and the first null is the one reported. For example,
    // a layout lacking both tv_customize_skin and tv_length_max reports tv_customize_skin.
    missingId: {
      id = R.id.et_about_yourself;
      EditText etAboutYourself = ViewBindings.findChildViewById(rootView, id);
      if (etAboutYourself == null) {
        break missingId;
      }

      id = R.id.iv_customize_skin;
      ImageView ivCustomizeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeSkin == null) {
        break missingId;
      }

      id = R.id.iv_uc_edit;
      ImageView ivUcEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivUcEdit == null) {
        break missingId;
      }

      id = R.id.iv_uc_edit_close;
      ImageView ivUcEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUcEditClose == null) {
        break missingId;
      }

      id = R.id.iv_uc_edit_done;
      ImageView ivUcEditDone = ViewBindings.findChildViewById(rootView, id);
      if (ivUcEditDone == null) {
        break missingId;
      }

      id = R.id.tv_about_yourself;
      TextView tvAboutYourself = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutYourself == null) {
        break missingId;
      }

      id = R.id.tv_customize_skin;
      TextView tvCustomizeSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeSkin == null) {
        break missingId;
      }

      id = R.id.tv_length_count;
      TextView tvLengthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthCount == null) {
        break missingId;
      }

      id = R.id.tv_length_max;
      TextView tvLengthMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthMax == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new ExpEditInfoActivityBinding((ConstraintLayout) rootView, etAboutYourself,
          ivCustomizeSkin, ivUcEdit, ivUcEditClose, ivUcEditDone, tvAboutYourself, tvCustomizeSkin,
          tvLengthCount, tvLengthMax);
    }
    // getResourceName gives the package-qualified name, so the message shows the full resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpEditInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpEditInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false whatever the argument is, so a null parent is accepted
    // here. Only the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.exp_edit_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
