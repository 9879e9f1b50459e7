/*
 * Binds the empty-content paging layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the no-data text view and wraps it with the root in an immutable holder. The
 * layout root must be an EmptyContentPageView, because bind casts it to that type and getRoot
 * returns it as that type. A missing text view fails at once with a NullPointerException naming
 * the resource, so no field is ever left null.
 */
package com.oplus.common.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.card.R;
import com.oplus.common.paging.impl.EmptyContentPageView;

public final class LayoutPagingEmptyContentBinding implements ViewBinding {

    @NonNull
    private final EmptyContentPageView rootView;

    @NonNull
    public final TextView noDataText;

    private LayoutPagingEmptyContentBinding(@NonNull EmptyContentPageView rootView,
                                            @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.noDataText = noDataText;
    }

    @Override
    @NonNull
    public EmptyContentPageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPagingEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPagingEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent for layout params
        // while returning the layout root itself, which is what bind needs; any attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.layout_paging_empty_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPagingEmptyContentBinding bind(@NonNull View rootView) {
        int id = R.id.tv_paging_no_data;
        TextView noDataText = ViewBindings.findChildViewById(rootView, id);
        if (noDataText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutPagingEmptyContentBinding((EmptyContentPageView) rootView,
                noDataText);
    }
}
