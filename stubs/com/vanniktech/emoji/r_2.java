package com.vanniktech.emoji;

import android.view.View;
import android.view.ViewGroup;

import com.vanniktech.emoji.listeners.b_2;
import com.vanniktech.emoji.listeners.c_2;

/**
 * Stand-in for a hook of the emoji library's fork that the app was built with (com.vanniktech:emoji
 * 0.8.0 has none): an emoji that builds its own picker item view instead of the library's image
 * view. Only the member that the app implements.
 */
public interface r_2 {
    View a(View convertView, ViewGroup parent, b_2 clickListener, c_2 longClickListener);
}
