/*
 * Binds the layout_empty_content view, whose ScrollView root holds an animation, title and summary
 * texts, a button and a content layout. inflate hands the root to bind, which looks up five
 * children by ID in order and throws a NullPointerException naming the first one absent.
 * scrollView is not looked up; it is the root itself.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.games.core.R;

public final class LayoutEmptyContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EffectiveAnimationView animView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTitle;

  private LayoutEmptyContentBinding(@NonNull ScrollView rootView,
      @NonNull EffectiveAnimationView animView, @NonNull TextView button,
      @NonNull LinearLayout layoutContent, @NonNull ScrollView scrollView,
      @NonNull TextView textSummary, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.animView = animView;
    this.button = button;
    this.layoutContent = layoutContent;
    this.scrollView = scrollView;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The root is added afterwards
    // when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below reports the ID that failed.
    int id;
    missingId: {
      id = R.id.anim_view;
      EffectiveAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it needs no null check and cannot be
      // missing. A root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutEmptyContentBinding((ScrollView) rootView, animView, button, layoutContent,
          scrollView, textSummary, textTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
