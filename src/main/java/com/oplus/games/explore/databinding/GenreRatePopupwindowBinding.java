/*
 * Binds the genre_rate_popupwindow layout. Its LinearLayout root holds a checkbox, a
 * DoubleHeadedDragonBar, a background view and apply and cancel text views. Only the
 * three-argument inflate actually inflates the layout; it attaches the root if asked and passes it
 * to bind. bind resolves the five children in a fixed order and builds the binding only when all
 * of them exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent id. The binding keeps no state beyond these final view references.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.games.explore.R;
import com.oplus.games.genre.view.DoubleHeadedDragonBar;

public final class GenreRatePopupwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUICheckBox checkbox;

    @NonNull
    public final DoubleHeadedDragonBar rateBar;

    /**
     * Typed as a plain View, so any view class can carry the rateBg id, and callers get only View
     * methods from it.
     */
    @NonNull
    public final View rateBg;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvCancel;

    private GenreRatePopupwindowBinding(@NonNull LinearLayout rootView,
            @NonNull COUICheckBox checkbox, @NonNull DoubleHeadedDragonBar rateBar,
            @NonNull View rateBg, @NonNull TextView tvApply, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.rateBar = rateBar;
        this.rateBg = rateBg;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenreRatePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The returned root is detached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenreRatePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that the returned view is the popup's own root. With true, the
        // inflater would return parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.genre_rate_popupwindow, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenreRatePopupwindowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run checkbox, rateBar, rateBg, tv_apply, tv_cancel. If rateBar and tv_cancel
        // are both missing, id holds R.id.rateBar when the block breaks, so only rateBar is
        // reported.
        missingId: {
            id = R.id.checkbox;
            COUICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.rateBar;
            DoubleHeadedDragonBar rateBar = ViewBindings.findChildViewById(rootView, id);
            if (rateBar == null) {
                break missingId;
            }

            id = R.id.rateBg;
            View rateBg = ViewBindings.findChildViewById(rootView, id);
            if (rateBg == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GenreRatePopupwindowBinding((LinearLayout) rootView, checkbox, rateBar,
                    rateBg, tvApply, tvCancel);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
