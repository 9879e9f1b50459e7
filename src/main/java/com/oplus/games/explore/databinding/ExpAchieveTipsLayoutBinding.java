/*
 * Gives typed access to a tips layout whose ConstraintLayout root holds a close image and a tips
 * text, and it also exposes that root as contentLayout. inflate creates the tree and calls bind.
 * bind casts the root, then resolves the image and the text in that order, throwing on the first
 * missing one. Every field is non-null once construction succeeds.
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

import com.oplus.games.explore.R;

public final class ExpAchieveTipsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, passed in as clRoot, so contentLayout and getRoot() return the same
     * view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView tipsText;

    private ExpAchieveTipsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView imgClose,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.contentLayout = clRoot;
        this.closeImage = imgClose;
        this.tipsText = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpAchieveTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpAchieveTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here, and a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.exp_achieve_tips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpAchieveTipsLayoutBinding bind(@NonNull View rootView) {

        // The root cast comes first, so a wrong root type throws ClassCastException before either
        // child is searched for.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id = R.id.img_close;
        ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
        if(closeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Reached only if img_close was found. A layout missing both views reports img_close
        // alone.
        id = R.id.tv_tips;
        TextView tipsText = ViewBindings.findChildViewById(rootView, id);
        if(tipsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is passed twice, once as rootView and once through the contentLayout alias.
        return new ExpAchieveTipsLayoutBinding((ConstraintLayout) rootView, contentLayout, closeImage, tipsText);
    }
}
