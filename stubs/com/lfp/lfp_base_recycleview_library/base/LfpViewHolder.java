package com.lfp.lfp_base_recycleview_library.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the list library's row holder (lfp_base_recycleview_library, not served), under
 * the short names the app calls: p finds a view, Q sets a text, S a text colour resource, z a
 * click listener, E a touch listener.
 */
public class LfpViewHolder extends RecyclerView.ViewHolder {

    public LfpViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V p(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public LfpViewHolder Q(int viewId, CharSequence text) {
        TextView view = p(viewId);
        view.setText(text);
        return this;
    }

    public LfpViewHolder S(int viewId, int colorRes) {
        TextView view = p(viewId);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public LfpViewHolder z(int viewId, View.OnClickListener listener) {
        p(viewId).setOnClickListener(listener);
        return this;
    }

    public LfpViewHolder E(int viewId, View.OnTouchListener listener) {
        p(viewId).setOnTouchListener(listener);
        return this;
    }
}
