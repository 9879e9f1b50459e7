/*
 * Binds the layout_mygames_empty layout, a ConstraintLayout root that is also exposed as
 * emptyGroup and holds two TextViews and one ImageView. inflate builds the tree from that layout
 * and passes it to bind, which checks the three children in order and builds the binding only when
 * all are present. A missing child raises a NullPointerException naming its resource, so the
 * layout must keep exp_state_btn, exp_state_hint and exp_state_img.
 */
package com.oplus.games.mygames.databinding;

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

import com.oplus.games.mygames.R;

public final class LayoutMygamesEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The same object as the root: bind assigns rootView here instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout emptyGroup;

    @NonNull
    public final TextView expStateBtn;

    @NonNull
    public final TextView expStateHint;

    @NonNull
    public final ImageView expStateImg;

    private LayoutMygamesEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyGroup, @NonNull TextView expStateBtn,
            @NonNull TextView expStateHint, @NonNull ImageView expStateImg) {
        this.root = rootView;
        this.emptyGroup = emptyGroup;
        this.expStateBtn = expStateBtn;
        this.expStateHint = expStateHint;
        this.expStateImg = expStateImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutMygamesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMygamesEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout parameters; attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mygames_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMygamesEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException before any child is checked.
            ConstraintLayout emptyGroup = (ConstraintLayout) rootView;

            // id is reassigned before each lookup. If exp_state_hint is missing, the first lookup
            // succeeds, id stays at R.id.exp_state_hint, and only that ID is reported, even if
            // exp_state_img is missing too.
            id = R.id.exp_state_btn;
            TextView expStateBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expStateBtn == null) {
                break missingId;
            }

            id = R.id.exp_state_hint;
            TextView expStateHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expStateHint == null) {
                break missingId;
            }

            id = R.id.exp_state_img;
            ImageView expStateImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (expStateImg == null) {
                break missingId;
            }

            return new LayoutMygamesEmptyBinding((ConstraintLayout) rootView, emptyGroup, expStateBtn,
                    expStateHint, expStateImg);
        }
        // Runs only after a break; getResourceName gives the message the ID's resource name
        // instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
