/*
 * Binds the item_recycler_delete_group layout: a LinearLayout root holding one slide view under
 * the slide_item id. inflate produces the root, and bind checks the one required child. bind then
 * wraps both in a binding, or throws with the missing id's resource name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.slideview.COUISlideView;
import com.oplus.games.explore.R;

public final class ItemRecyclerDeleteGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under slide_item. It is never null in a built binding, because bind throws instead of
     * constructing one without it.
     */
    @NonNull
    public final COUISlideView slideItem;

    private ItemRecyclerDeleteGroupBinding(@NonNull LinearLayout rootView,
            @NonNull COUISlideView slideItem) {
        this.rootView = rootView;
        this.slideItem = slideItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerDeleteGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerDeleteGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind gets the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_recycler_delete_group, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerDeleteGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This is the only required child, so any failure reports slide_item.
            id = R.id.slide_item;
            COUISlideView slideItem = ViewBindings.findChildViewById(rootView, id);
            if (slideItem == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemRecyclerDeleteGroupBinding((LinearLayout) rootView, slideItem);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
