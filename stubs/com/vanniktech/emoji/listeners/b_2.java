package com.vanniktech.emoji.listeners;

import android.view.View;

import com.vanniktech.emoji.emoji.Emoji;

/** Stand-in for the emoji fork's item click listener (see r_2): the item's view and its emoji. */
public interface b_2 {
    void a(View view, Emoji emoji);
}
