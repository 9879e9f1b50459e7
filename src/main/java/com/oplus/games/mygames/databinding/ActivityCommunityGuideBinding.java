/*
 * Holds typed references to the views of the activity_community_guide layout, whose root must be a
 * RelativeLayout. A start button, a page indicator and a ViewPager2 are found by id; layoutContent
 * is the root itself. bind stops at the first required view that is missing and throws a
 * NullPointerException naming its resource. inflate adds the root to the parent only when asked,
 * then binds it.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.oplus.games.mygames.R;

public final class ActivityCommunityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final COUIButton btnGuideStart;

  @NonNull
  public final COUIPageIndicator indicatorView;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCommunityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull COUIButton btnGuideStart, @NonNull COUIPageIndicator indicatorView,
      @NonNull RelativeLayout layoutContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnGuideStart = btnGuideStart;
    this.indicatorView = indicatorView;
    this.layoutContent = layoutContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but unattached, so addView below attaches it once;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_community_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_guide_start;
      COUIButton btnGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideStart == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      COUIPageIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // No lookup is made for layoutContent, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view message.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCommunityGuideBinding((RelativeLayout) rootView, btnGuideStart,
          indicatorView, layoutContent, viewPager);
    }
    // id still holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
