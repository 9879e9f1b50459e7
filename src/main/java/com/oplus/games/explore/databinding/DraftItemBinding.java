/*
 * Gives typed access to one ConstraintLayout item holding an inner group, a check image, a rounded
 * icon and three text views, all of them required. inflate builds the tree and hands it to bind,
 * which finds each child by id in turn and throws on the first absent one. The resulting fields
 * are plain references whose contents are filled in by callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class DraftItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id as a child, so it is a different view from rootView, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout draftGroup;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final RoundImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView editTimeText;

    @NonNull
    public final TextView titleText;

    /**
     * Private constructor, reached only through bind after every lookup has succeeded. It maps
     * parameters such as imgCheck to checkImage.
     */
    private DraftItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout draftGroup, @NonNull ImageView imgCheck,
            @NonNull RoundImageView imgIcon, @NonNull TextView tvContent,
            @NonNull TextView tvEditTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.draftGroup = draftGroup;
        this.checkImage = imgCheck;
        this.iconImage = imgIcon;
        this.contentText = tvContent;
        this.editTimeText = tvEditTime;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DraftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For list rows a caller usually passes the parent with attachToParent false, so the item
        // gets the parent's layout params without being added. Passing true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.draft_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraftItemBinding bind(@NonNull View rootView) {

        int id = R.id.draft_group;
        ConstraintLayout draftGroup = ViewBindings.findChildViewById(rootView, id);
        if(draftGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Each check stops binding at the first absent id, so with both img_check and tv_content
        // missing, only img_check is named.
        id = R.id.img_check;
        ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
        if(checkImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.img_icon;
        RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if(iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_content;
        TextView contentText = ViewBindings.findChildViewById(rootView, id);
        if(contentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_edit_time;
        TextView editTimeText = ViewBindings.findChildViewById(rootView, id);
        if(editTimeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // This id is shared with another layout. It resolves only within this item's subtree, so
        // each binding finds its own title.
        id = R.id.tv_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if(titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast happens after all lookups and throws ClassCastException if the root is not
        // a ConstraintLayout.
        return new DraftItemBinding((ConstraintLayout) rootView, draftGroup, checkImage, iconImage, contentText, editTimeText, titleText);
    }
}
