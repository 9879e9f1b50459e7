/*
 * Binds a tab item layout made of an image and a text label under a LinearLayout root. inflate
 * inflates the layout and forwards the root to bind. bind looks up both children by ID and throws
 * a NullPointerException naming the first one missing. The binding is built only when both
 * children exist.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.games.forum.R;

public final class GameMainViewTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTab;

    @NonNull
    public final TextView tvTab;

    private GameMainViewTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
            @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.imgTab = imgTab;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameMainViewTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameMainViewTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, since attachToRoot is false. addView attaches
        // the root when attachToParent is true, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.game_main_view_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameMainViewTabBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it pointing at the view that could
        // not be found.
        missingId: {
            id = R.id.img_tab;
            ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
            if (imgTab == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            TextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GameMainViewTabBinding((LinearLayout) rootView, imgTab, tvTab);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
