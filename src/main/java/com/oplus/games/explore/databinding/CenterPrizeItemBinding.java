/*
 * Holds typed references to the children of a list item layout with a ConstraintLayout root: an
 * icon, two alternative point views aligned by a barrier, and two text fields. The inflate
 * overloads build the tree and pass it to bind. bind resolves every child by id in a fixed order
 * and throws on the first one it cannot find, so an instance exists only when all six were found.
 * Callers then read the public final fields directly.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.MirrorImageView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class CenterPrizeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView icon;

    /**
     * A ConstraintLayout helper that lines views up against the far edge of the views it
     * references. It draws nothing itself, but it is required like any other child.
     */
    @NonNull
    public final Barrier pointBarrier;

    @NonNull
    public final MirrorImageView lowPoint;

    @NonNull
    public final TextView normalPoint;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final TextView reviewsNum;

    /**
     * Parameter names differ from field names (ivIcon becomes icon, pointLow becomes lowPoint, and
     * so on). The constructor is private, so bind is the only way to build an instance and the
     * non-null checks always run first.
     */
    private CenterPrizeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivIcon, @NonNull Barrier pointBarrier,
            @NonNull MirrorImageView pointLow, @NonNull TextView pointNormal,
            @NonNull TextView tvPkgName, @NonNull TextView tvReviewsNum) {
        this.rootView = rootView;
        this.icon = ivIcon;
        this.pointBarrier = pointBarrier;
        this.lowPoint = pointLow;
        this.normalPoint = pointNormal;
        this.packageName = tvPkgName;
        this.reviewsNum = tvReviewsNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false. Attaching is a separate step
        // that dereferences parent, so it must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.center_prize_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterPrizeItemBinding bind(@NonNull View rootView) {

        // Lookups run in declaration order and stop at the first absent id. If both point_low and
        // tv_reviews_num were missing, the message would name only point_low.
        int id = R.id.iv_icon;
        RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
        if(icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.point_barrier;
        Barrier pointBarrier = ViewBindings.findChildViewById(rootView, id);
        if(pointBarrier == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.point_low;
        MirrorImageView lowPoint = ViewBindings.findChildViewById(rootView, id);
        if(lowPoint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.point_normal;
        TextView normalPoint = ViewBindings.findChildViewById(rootView, id);
        if(normalPoint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_pkg_name;
        TextView packageName = ViewBindings.findChildViewById(rootView, id);
        if(packageName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_reviews_num;
        TextView reviewsNum = ViewBindings.findChildViewById(rootView, id);
        if(reviewsNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only after every lookup succeeds, so a missing child is reported before
        // a wrong root type could raise ClassCastException.
        return new CenterPrizeItemBinding((ConstraintLayout) rootView, icon, pointBarrier, lowPoint, normalPoint, packageName, reviewsNum);
    }
}
