/*
 * Binds the fragment_installed_games layout to typed fields so callers reach its views without
 * looking them up themselves. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It finds each required child by
 * id, throws if one is absent, and hands all of them to the private constructor. The root is a
 * ConfigCoordinatorLayout stored twice: once as the private root returned by getRoot, and once as
 * the public mainLayout.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.widget.ConfigCoordinatorLayout;
import com.oplus.games.mygames.widget.RecyclerViewWithContextMenu;
import com.oplus.games.mygames.widget.TouchInterceptRecyclerView;

public final class FragmentInstalledGamesBinding implements ViewBinding {
  /**
   * Same object as mainLayout; kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConfigCoordinatorLayout root;

  /**
   * Found by id cl_my_games_header; several fields below are also named differently from their
   * ids, such as contentLayout, which comes from rlContent.
   */
  @NonNull
  public final ConstraintLayout myGamesHeader;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConfigCoordinatorLayout mainLayout;

  @NonNull
  public final ConstraintLayout playedTimeRemindGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TouchInterceptRecyclerView cardRecyclerView;

  @NonNull
  public final RecyclerViewWithContextMenu gridRecyclerView;

  @NonNull
  public final TextView playedTimeRecordText;

  @NonNull
  public final TextView recordText;

  /**
   * Held as stubs and not inflated by this class; the layout each one stands for exists only after
   * a caller inflates the stub, which then replaces itself in its parent.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final ViewStub newVersionViewStub;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentInstalledGamesBinding(@NonNull ConfigCoordinatorLayout rootView,
      @NonNull ConstraintLayout clMyGamesHeader, @NonNull ImageView imgClock,
      @NonNull ProgressBar loadingProgressBar, @NonNull ConfigCoordinatorLayout mainLayout,
      @NonNull ConstraintLayout playedTimeRemindGroup, @NonNull ConstraintLayout rlContent,
      @NonNull TouchInterceptRecyclerView rvCard, @NonNull RecyclerViewWithContextMenu rvGrid,
      @NonNull TextView tvPlayedTimeRecord, @NonNull TextView tvRecord,
      @NonNull ViewStub viewStubEmpty, @NonNull ViewStub viewStubNewVersion) {
    this.root = rootView;
    this.myGamesHeader = clMyGamesHeader;
    this.clockImage = imgClock;
    this.loadingProgressBar = loadingProgressBar;
    this.mainLayout = mainLayout;
    this.playedTimeRemindGroup = playedTimeRemindGroup;
    this.contentLayout = rlContent;
    this.cardRecyclerView = rvCard;
    this.gridRecyclerView = rvGrid;
    this.playedTimeRecordText = tvPlayedTimeRecord;
    this.recordText = tvRecord;
    this.emptyViewStub = viewStubEmpty;
    this.newVersionViewStub = viewStubNewVersion;
  }

  @Override
  @NonNull
  public ConfigCoordinatorLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentInstalledGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params are built from it, and
   * attach is always false there; attaching is done by addView afterwards. With attachToParent
   * true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentInstalledGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_installed_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalledGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries the failed id to the throw. For
    // example, if img_clock is missing, the header lookup succeeds, the clock lookup returns null,
    // and the message names img_clock while later ids are never searched.
    missingId: {
      id = R.id.cl_my_games_header;
      // findChildViewById searches below rootView but not rootView itself, and returns null when
      // nothing matches.
      ConstraintLayout clMyGamesHeader = ViewBindings.findChildViewById(rootView, id);
      if (clMyGamesHeader == null) {
        break missingId;
      }

      id = R.id.img_clock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, since the child search never returns the root. It
      // throws ClassCastException if the root is another type, but only once the three lookups
      // above have succeeded.
      ConfigCoordinatorLayout mainLayout = (ConfigCoordinatorLayout) rootView;

      id = R.id.played_time_remind_group;
      ConstraintLayout playedTimeRemindGroup = ViewBindings.findChildViewById(rootView, id);
      if (playedTimeRemindGroup == null) {
        break missingId;
      }

      id = R.id.rlContent;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_card;
      TouchInterceptRecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerViewWithContextMenu rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_played_time_record;
      TextView tvPlayedTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedTimeRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_stub_empty;
      ViewStub viewStubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEmpty == null) {
        break missingId;
      }

      id = R.id.view_stub_new_version;
      ViewStub viewStubNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewStubNewVersion == null) {
        break missingId;
      }

      // rootView goes in twice, once as root and once more as the same object through mainLayout.
      return new FragmentInstalledGamesBinding((ConfigCoordinatorLayout) rootView, clMyGamesHeader,
          imgClock, loadingProgressBar, mainLayout, playedTimeRemindGroup, rlContent, rvCard,
          rvGrid, tvPlayedTimeRecord, tvRecord, viewStubEmpty, viewStubNewVersion);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
