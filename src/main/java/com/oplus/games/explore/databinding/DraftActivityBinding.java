/*
 * Gives typed access to a ConstraintLayout screen with a title bar, a delete bar, a list, a
 * check-all image, an action image and an empty-state view, all of them required. The inflate
 * overloads create the tree and call bind. bind resolves the eight children by id in a fixed
 * order, throws NullPointerException naming the first one absent, and only then casts the root and
 * builds the instance. The binding captures references only, so visibility, adapters and listeners
 * are all set by callers.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.EmptyContentView;
import com.oplus.games.explore.R;

public final class DraftActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id under the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout deleteGroup;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView checkAllImage;

    /**
     * Only the reference is captured here, and no adapter or layout manager is set.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A separate child container, distinct from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout titleBarGroup;

    @NonNull
    public final TextView deleteButton;

    /**
     * A custom empty-state view, typed as EmptyContentView even though its id begins with tv.
     */
    @NonNull
    public final EmptyContentView emptyPage;

    @NonNull
    public final TextView titleText;

    /**
     * Names are remapped from the short parameter names (delGroup to deleteGroup, rec to
     * recyclerView, tvEmptyPage to emptyPage).
     */
    private DraftActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout delGroup, @NonNull ImageView imgAction,
            @NonNull ImageView imgCheckAll, @NonNull RecyclerView rec,
            @NonNull ConstraintLayout titleBarGroup, @NonNull TextView tvDelBtn,
            @NonNull EmptyContentView tvEmptyPage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.deleteGroup = delGroup;
        this.actionImage = imgAction;
        this.checkAllImage = imgCheckAll;
        this.recyclerView = rec;
        this.titleBarGroup = titleBarGroup;
        this.deleteButton = tvDelBtn;
        this.emptyPage = tvEmptyPage;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DraftActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraftActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done below, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.draft_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraftActivityBinding bind(@NonNull View rootView) {

        // Eight lookups follow, one after another. The first missing id aborts with its resource
        // name, and the views checked after it are never looked up.
        int id = R.id.del_group;
        ConstraintLayout deleteGroup = ViewBindings.findChildViewById(rootView, id);
        if(deleteGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.img_action;
        ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
        if(actionImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.img_check_all;
        ImageView checkAllImage = ViewBindings.findChildViewById(rootView, id);
        if(checkAllImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The layout's id is rec even though the field is named recyclerView.
        id = R.id.rec;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if(recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.title_bar_group;
        ConstraintLayout titleBarGroup = ViewBindings.findChildViewById(rootView, id);
        if(titleBarGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_del_btn;
        TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
        if(deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // This id is camel case while the others use underscores, and the lookup needs the exact
        // name declared in the layout.
        id = R.id.tvEmptyPage;
        EmptyContentView emptyPage = ViewBindings.findChildViewById(rootView, id);
        if(emptyPage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // tv_title also appears in another layout. The search is confined to views under this
        // root, so the same id elsewhere does not interfere.
        id = R.id.tv_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if(titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast last, so a missing child is reported before a wrong root type would
        // throw ClassCastException.
        return new DraftActivityBinding((ConstraintLayout) rootView, deleteGroup, actionImage, checkAllImage, recyclerView, titleBarGroup, deleteButton, emptyPage, titleText);
    }
}
