/*
 * Binds the list-footer loading bar layout, whose root must be a DefaultLoadingBarView holding a
 * progress bar and a loading text view. inflate builds the tree and defers to bind. bind looks up
 * both children in turn. It either returns a holder of all three views or throws a
 * NullPointerException naming the first missing ID.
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
import com.oplus.common.paging.impl.DefaultLoadingBarView;

public final class LayoutPagingLoadingBarBinding implements ViewBinding {

    @NonNull
    private final DefaultLoadingBarView rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView loadingText;

    private LayoutPagingLoadingBarBinding(@NonNull DefaultLoadingBarView rootView,
                                          @NonNull ProgressBar progressBar,
                                          @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public DefaultLoadingBarView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPagingLoadingBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPagingLoadingBarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attach set to false the inflater returns the layout root rather than parent, yet
        // still takes layout params from parent; attaching afterwards keeps bind working on the
        // root.
        View root = inflater.inflate(R.layout.layout_paging_loading_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPagingLoadingBarBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        missingId: {
            // The progress bar is checked first, so when both children are missing the error names
            // pb_list_loading.
            id = R.id.pb_list_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_list_loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is another view type.
            return new LayoutPagingLoadingBarBinding((DefaultLoadingBarView) rootView, progressBar,
                    loadingText);
        }
        // Both break statements land here, and getResourceName turns the failing integer ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
