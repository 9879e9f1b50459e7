/*
 * Binds the paging error layout. inflate creates the tree and passes its root to bind, which finds
 * the touch-to-retry text view and keeps it with the root in a final holder. bind throws
 * ClassCastException unless the root is a DefaultErrorPageView. It throws a NullPointerException
 * carrying the resource name when the retry text is absent.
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
import com.oplus.common.paging.impl.DefaultErrorPageView;

public final class LayoutPagingErrorBinding implements ViewBinding {

    @NonNull
    private final DefaultErrorPageView rootView;

    @NonNull
    public final TextView touchToRetryText;

    private LayoutPagingErrorBinding(@NonNull DefaultErrorPageView rootView,
                                     @NonNull TextView touchToRetryText) {
        this.rootView = rootView;
        this.touchToRetryText = touchToRetryText;
    }

    @Override
    @NonNull
    public DefaultErrorPageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPagingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPagingErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root instead of parent, while
        // parent still supplies layout params; the optional attach follows, so bind always
        // receives the root.
        View root = inflater.inflate(R.layout.layout_paging_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPagingErrorBinding bind(@NonNull View rootView) {
        int id = R.id.tv_paging_touch_to_retry;
        TextView touchToRetryText = ViewBindings.findChildViewById(rootView, id);
        if (touchToRetryText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast ties this binding to layouts whose root element is a DefaultErrorPageView.
        return new LayoutPagingErrorBinding((DefaultErrorPageView) rootView,
                touchToRetryText);
    }
}
