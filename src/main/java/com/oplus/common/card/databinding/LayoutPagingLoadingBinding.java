/*
 * Binds the full-page loading layout, whose root must be a DefaultLoadingPageView containing a
 * progress bar and a loading text. inflate produces the tree and calls bind. bind resolves the two
 * children in order and returns a holder of all three views. If either child is absent, it reports
 * the first absent ID through a NullPointerException.
 */
package com.oplus.common.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.card.R;
import com.oplus.common.paging.impl.DefaultLoadingPageView;

public final class LayoutPagingLoadingBinding implements ViewBinding {

    @NonNull
    private final DefaultLoadingPageView rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView loadingText;

    private LayoutPagingLoadingBinding(@NonNull DefaultLoadingPageView rootView,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public DefaultLoadingPageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPagingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPagingLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater gets parent only for layout params and returns the layout root because
        // attach is false; the manual addView keeps that root as bind's input.
        View root = inflater.inflate(R.layout.layout_paging_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPagingLoadingBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        missingId: {
            // Checking the progress bar before the text means that, when both are absent, the
            // message reports pb_paging_loading.
            id = R.id.pb_paging_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_paging_loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The return sits inside the labelled block, so the exception below runs only after a
            // break; a root of any other type fails the cast with ClassCastException.
            return new LayoutPagingLoadingBinding((DefaultLoadingPageView) rootView, progressBar,
                    loadingText);
        }
        // getResourceName converts the integer left in id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
