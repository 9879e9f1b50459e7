/*
 * Wraps a single emoji text view that is itself the whole layout, so the binding holds no child
 * references and getRoot returns the same view it was built from. Callers either inflate the
 * layout here or hand an already inflated view to bind.
 */
package com.oplus.games.emoji_android5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.emoji.Android5EmojiTextView;

import com.heytap.games.forum.R;

public final class Android5EmojiAdapterItemBinding implements ViewBinding {

    @NonNull
    private final Android5EmojiTextView rootView;

    private Android5EmojiAdapterItemBinding(@NonNull Android5EmojiTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static Android5EmojiAdapterItemBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView" rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an Android5EmojiTextView throws ClassCastException here.
        return new Android5EmojiAdapterItemBinding((Android5EmojiTextView) rootView);
    }

    @NonNull
    public static Android5EmojiAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Android5EmojiAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.android5_emoji_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Android5EmojiTextView getRoot() {
        return rootView;
    }

}
