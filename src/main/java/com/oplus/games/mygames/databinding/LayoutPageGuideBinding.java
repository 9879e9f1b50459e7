/*
 * Binds the layout_page_guide layout to typed view fields: inflate builds the view tree and hands
 * it to bind, which finds the two text views by id and constructs the holder. The root
 * LinearLayout is stored twice, as rootView and as bgIconLayout, so getRoot() and bgIconLayout
 * always return the same object.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class LayoutPageGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgIconLayout;

  @NonNull
  public final TextView guideSummary;

  @NonNull
  public final TextView guideTitle1;

  private LayoutPageGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBgIcon, @NonNull TextView tvGuideSummary,
      @NonNull TextView tvGuideTitle1) {
    this.rootView = rootView;
    this.bgIconLayout = llBgIcon;
    this.guideSummary = tvGuideSummary;
    this.guideTitle1 = tvGuideTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, and false stops the inflater from attaching, so
    // bind receives the layout's own root rather than the parent. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageGuideBinding bind(@NonNull View rootView) {
    // The root itself serves as bgIconLayout, because findChildViewById searches only below the
    // root. The cast throws ClassCastException before any lookup if the root is not a
    // LinearLayout.
    LinearLayout llBgIcon = (LinearLayout) rootView;

    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_guide_summary;
      TextView tvGuideSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSummary == null) {
        break missingId;
      }

      id = R.id.tv_guide_title1;
      TextView tvGuideTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle1 == null) {
        break missingId;
      }

      return new LayoutPageGuideBinding((LinearLayout) rootView, llBgIcon, tvGuideSummary,
          tvGuideTitle1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
