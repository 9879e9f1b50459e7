/*
 * Binds a footer layout whose RelativeLayout root holds an error page view and an end-of-list
 * text, and both of those children are required. The inflate overloads produce the tree and
 * delegate to bind. bind looks up the error page first and then the text, throwing
 * NullPointerException on the first one missing, and builds the instance only after both are
 * found.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.CommonErrorPageView;
import com.oplus.games.explore.R;

public final class CommonEmptyFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A custom error page view looked up by id. Nothing here configures it, so its contents are
     * set after binding.
     */
    @NonNull
    public final CommonErrorPageView errorPage;

    @NonNull
    public final TextView endText;

    private CommonEmptyFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonErrorPageView errorPage, @NonNull TextView tvEnd) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.endText = tvEnd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root params that fit that
        // parent. The explicit addView afterwards needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.common_empty_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonEmptyFooterBinding bind(@NonNull View rootView) {

        // The error page is checked before tv_end, so a layout missing both reports only
        // error_page.
        int id = R.id.error_page;
        CommonErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
        if(errorPage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_end;
        TextView endText = ViewBindings.findChildViewById(rootView, id);
        if(endText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a RelativeLayout, otherwise the cast throws ClassCastException after
        // both lookups have passed.
        return new CommonEmptyFooterBinding((RelativeLayout) rootView, errorPage, endText);
    }
}
