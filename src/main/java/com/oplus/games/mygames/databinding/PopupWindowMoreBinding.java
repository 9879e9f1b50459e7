/*
 * Binds the popup_window_more layout to typed fields, so callers reach its seven required child
 * views without their own ID lookups. Both inflate overloads end in bind, which is also the entry
 * point for a root inflated elsewhere. bind resolves every child by resource ID and only then
 * calls the private constructor, so an instance exists only once every field is set. The root must
 * be a LinearLayout, because bind casts it to one when it builds the holder.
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

public final class PopupWindowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addGameLayout;

  @NonNull
  public final LinearLayout gameCapturesLayout;

  @NonNull
  public final LinearLayout gameDataLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  /**
   * Declared as a plain View, so whatever view class the layout uses under settings_red_dot passes
   * the lookup.
   */
  @NonNull
  public final View settingsRedDot;

  @NonNull
  public final LinearLayout switchViewLayout;

  @NonNull
  public final TextView tvAddGames;

  private PopupWindowMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addGameLayout,
      @NonNull LinearLayout gameCapturesLayout, @NonNull LinearLayout gameDataLayout,
      @NonNull LinearLayout settingsLayout, @NonNull View settingsRedDot,
      @NonNull LinearLayout switchViewLayout, @NonNull TextView tvAddGames) {
    this.rootView = rootView;
    this.addGameLayout = addGameLayout;
    this.gameCapturesLayout = gameCapturesLayout;
    this.gameDataLayout = gameDataLayout;
    this.settingsLayout = settingsLayout;
    this.settingsRedDot = settingsRedDot;
    this.switchViewLayout = switchViewLayout;
    this.tvAddGames = tvAddGames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent then only supplies LayoutParams,
    // and bind receives the inflated root instead of the parent that LayoutInflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.popup_window_more, parent, false);
    // A true flag needs a non-null parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves id set to that view's ID and jumps past the return, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.add_game_layout;
      LinearLayout addGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGameLayout == null) {
        break missingId;
      }

      id = R.id.game_captures_layout;
      LinearLayout gameCapturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameCapturesLayout == null) {
        break missingId;
      }

      id = R.id.game_data_layout;
      LinearLayout gameDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameDataLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_red_dot;
      View settingsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (settingsRedDot == null) {
        break missingId;
      }

      id = R.id.switch_view_layout;
      LinearLayout switchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_games;
      TextView tvAddGames = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGames == null) {
        break missingId;
      }

      // Every lookup has succeeded here; a root that is not a LinearLayout still fails this cast
      // with ClassCastException.
      return new PopupWindowMoreBinding((LinearLayout) rootView, addGameLayout, gameCapturesLayout,
          gameDataLayout, settingsLayout, settingsRedDot, switchViewLayout, tvAddGames);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in, for
    // example, id/settings_red_dot when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
