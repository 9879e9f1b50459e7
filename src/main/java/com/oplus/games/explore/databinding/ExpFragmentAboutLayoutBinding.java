/*
 * Binds the about screen's layout, whose root is a LinearLayout, to typed fields: two
 * RecyclerViews and two text views. Callers either inflate, which loads the layout and passes its
 * root to bind, or call bind on a view that is already inflated. bind finds each child by ID and
 * creates the object through the private constructor, so every field is set once and is non-null
 * afterwards.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpFragmentAboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView genreRecycler;

  @NonNull
  public final RecyclerView prizeRecycler;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final AppCompatTextView aboutTitle;

  private ExpFragmentAboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGenre, @NonNull RecyclerView rvPrize, @NonNull TextView tvAboutContent,
      @NonNull AppCompatTextView tvAboutTitle) {
    this.root = rootView;
    this.genreRecycler = rvGenre;
    this.prizeRecycler = rvPrize;
    this.aboutContent = tvAboutContent;
    this.aboutTitle = tvAboutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it without adding the view; addView then attaches it explicitly. With attachToParent true,
    // parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.exp_fragment_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentAboutLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_genre;
      // findChildViewById searches only views below rootView, never the root itself. Lookups run
      // in field order, so if both rv_genre and rv_prize are absent, the error names rv_genre.
      RecyclerView rvGenre = ViewBindings.findChildViewById(rootView, id);
      if (rvGenre == null) {
        break missingId;
      }

      id = R.id.rv_prize;
      RecyclerView rvPrize = ViewBindings.findChildViewById(rootView, id);
      if (rvPrize == null) {
        break missingId;
      }

      id = R.id.tv_about_content;
      TextView tvAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutContent == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      AppCompatTextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException, but only
      // after all four lookups have succeeded.
      return new ExpFragmentAboutLayoutBinding((LinearLayout) rootView, rvGenre, rvPrize,
          tvAboutContent, tvAboutTitle);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup;
    // getResourceName turns it into a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
