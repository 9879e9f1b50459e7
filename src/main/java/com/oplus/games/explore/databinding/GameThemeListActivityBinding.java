/*
 * Gives typed access to the game_theme_list_activity layout: a RecyclerView and a toolbar under a
 * ConstraintLayout root. Either inflate overload builds the tree and calls bind. bind finds both
 * views by id in a fixed order and throws naming the first one missing, so a returned binding
 * always has both fields set.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.games.explore.R;

public final class GameThemeListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameThemeList;

  @NonNull
  public final COUIToolbar toolbarGameThemeList;

  private GameThemeListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameThemeList, @NonNull COUIToolbar toolbarGameThemeList) {
    // Reached only from bind after both lookups succeeded.
    this.rootView = rootView;
    this.rvGameThemeList = rvGameThemeList;
    this.toolbarGameThemeList = toolbarGameThemeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameThemeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameThemeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the tree is added separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.game_theme_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameThemeListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If rv_game_theme_list is absent, the break happens at once with id still holding it, and the
    // toolbar is never looked up.
    missingId: {
      id = R.id.rv_game_theme_list;
      RecyclerView rvGameThemeList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameThemeList == null) {
        break missingId;
      }

      id = R.id.toolbar_game_theme_list;
      COUIToolbar toolbarGameThemeList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameThemeList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new GameThemeListActivityBinding((ConstraintLayout) rootView, rvGameThemeList,
          toolbarGameThemeList);
    }
    // Turns the failing id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
