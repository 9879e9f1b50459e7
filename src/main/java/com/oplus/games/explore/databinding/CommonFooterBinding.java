/*
 * Wraps a footer layout with a FrameLayout root and one required end text, created through inflate
 * or by passing an existing tree to bind. The text is resolved and checked before the instance is
 * built.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class CommonFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView endText;

    /**
     * Private, so instances come only from bind once the text has been found. The parameter tvEnd
     * is stored as endText.
     */
    private CommonFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEnd) {
        this.rootView = rootView;
        this.endText = tvEnd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here, and the view is added by hand below, so
        // attachToParent true with a null parent cannot work.
        View root = inflater.inflate(R.layout.common_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonFooterBinding bind(@NonNull View rootView) {

        // The search covers views beneath the root, and an absent tv_end throws with the id's
        // resource name.
        int id = R.id.tv_end;
        TextView endText = ViewBindings.findChildViewById(rootView, id);
        if(endText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // A root that is not a FrameLayout fails this cast with ClassCastException.
        return new CommonFooterBinding((FrameLayout) rootView, endText);
    }
}
