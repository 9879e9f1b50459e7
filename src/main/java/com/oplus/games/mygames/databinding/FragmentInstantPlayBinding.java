/*
 * Binds the fragment_instant_play layout, whose root is a GamesLobbyMainView and is also its only
 * bound view, exposed both by getRoot and as refreshView. inflate builds the tree, and bind wraps
 * it without any child lookups.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.games.gameslobby.tangram.view.common.GamesLobbyMainView;
import com.oplus.games.mygames.R;

public final class FragmentInstantPlayBinding implements ViewBinding {
  @NonNull
  private final GamesLobbyMainView root;

  @NonNull
  public final GamesLobbyMainView refreshView;

  private FragmentInstantPlayBinding(@NonNull GamesLobbyMainView rootView,
      @NonNull GamesLobbyMainView refreshView) {
    this.root = rootView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public GamesLobbyMainView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_instant_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantPlayBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs on rootView first to fail on null; the cast below
    // throws ClassCastException if the root is not a GamesLobbyMainView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GamesLobbyMainView refreshView = (GamesLobbyMainView) rootView;

    return new FragmentInstantPlayBinding((GamesLobbyMainView) rootView, refreshView);
  }
}
