/*
 * Binds the center_game_prize_item layout, whose only view is a TextView that is exposed both as
 * the root and as the prize title.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

import java.util.Objects;

public final class CenterGamePrizeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Both arguments come from bind as the same instance, so setting text on titleText alters the
   * root view too.
   */
  private CenterGamePrizeItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvPrizeTitle) {
    this.rootView = rootView;
    this.titleText = tvPrizeTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGamePrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGamePrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_game_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGamePrizeItemBinding bind(@NonNull View rootView) {
    // Null fails here with the message "rootView"; any root other than a TextView fails at the
    // following cast with a ClassCastException, before a binding is built.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the title text.
    TextView tvPrizeTitle = (TextView) rootView;
    return new CenterGamePrizeItemBinding((TextView) rootView, tvPrizeTitle);
  }
}
