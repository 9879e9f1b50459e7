/*
 * Binds the layout_loading_container layout, whose LinearLayout root is exposed both through
 * getRoot and as loadingContainer, and whose one required child is the loadingMessage TextView.
 * inflate builds the tree and bind looks up that child, throwing a NullPointerException that names
 * loading_message if it is absent.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class LayoutLoadingContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final TextView loadingMessage;

    private LayoutLoadingContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loadingContainer, @NonNull TextView loadingMessage) {
        this.root = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingMessage = loadingMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLoadingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below; with attachToParent true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_loading_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong type raises a ClassCastException even
            // when loading_message exists. id has no value yet, which compiles because no break
            // can happen before it is assigned.
            LinearLayout loadingContainer = (LinearLayout) rootView;

            id = R.id.loading_message;
            TextView loadingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingMessage == null) {
                break missingId;
            }

            return new LayoutLoadingContainerBinding((LinearLayout) rootView, loadingContainer,
                    loadingMessage);
        }
        // Reached only when loading_message is missing, since that is the single lookup that can
        // break out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
