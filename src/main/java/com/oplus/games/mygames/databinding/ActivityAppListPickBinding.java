/*
 * Holds typed references to the views of the activity_app_list_pick layout, whose root must be a
 * RelativeLayout. inflate inflates the layout, adds it to the parent only when asked, and hands
 * the root to bind. bind looks up each of the seven required child views by id in a fixed order.
 * The first view not found stops the lookup and throws a NullPointerException naming that view's
 * resource; otherwise every field is set once and never changes.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.widget.quickindexbar.QuickIndexBar;

public final class ActivityAppListPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button appSelectDoneBtn;

  @NonNull
  public final RelativeLayout appSelectDoneLayout;

  @NonNull
  public final ConstraintLayout emptyGroup;

  @NonNull
  public final TextView expStateHint;

  @NonNull
  public final ImageView expStateImg;

  @NonNull
  public final RecyclerView opAppList;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  private ActivityAppListPickBinding(@NonNull RelativeLayout rootView,
      @NonNull Button appSelectDoneBtn, @NonNull RelativeLayout appSelectDoneLayout,
      @NonNull ConstraintLayout emptyGroup, @NonNull TextView expStateHint,
      @NonNull ImageView expStateImg, @NonNull RecyclerView opAppList,
      @NonNull QuickIndexBar quickIndexBar) {
    this.rootView = rootView;
    this.appSelectDoneBtn = appSelectDoneBtn;
    this.appSelectDoneLayout = appSelectDoneLayout;
    this.emptyGroup = emptyGroup;
    this.expStateHint = expStateHint;
    this.expStateImg = expStateImg;
    this.opAppList = opAppList;
    this.quickIndexBar = quickIndexBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML get no layout params and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the root is added exactly once, by addView below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_app_list_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListPickBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, and the code after the block uses it for the message.
    missingId: {
      id = R.id.app_select_done_btn;
      Button appSelectDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (appSelectDoneBtn == null) {
        break missingId;
      }

      id = R.id.app_select_done_layout;
      RelativeLayout appSelectDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSelectDoneLayout == null) {
        break missingId;
      }

      id = R.id.empty_group;
      ConstraintLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.exp_state_hint;
      TextView expStateHint = ViewBindings.findChildViewById(rootView, id);
      if (expStateHint == null) {
        break missingId;
      }

      id = R.id.exp_state_img;
      ImageView expStateImg = ViewBindings.findChildViewById(rootView, id);
      if (expStateImg == null) {
        break missingId;
      }

      id = R.id.op_app_list;
      RecyclerView opAppList = ViewBindings.findChildViewById(rootView, id);
      if (opAppList == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAppListPickBinding((RelativeLayout) rootView, appSelectDoneBtn,
          appSelectDoneLayout, emptyGroup, expStateHint, expStateImg, opAppList, quickIndexBar);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
