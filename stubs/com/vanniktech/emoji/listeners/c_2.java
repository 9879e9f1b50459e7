package com.vanniktech.emoji.listeners;

import android.view.View;

import com.vanniktech.emoji.emoji.Emoji;

/** Stand-in for the emoji fork's item long-click listener (see r_2). */
public interface c_2 {
    void a(View view, Emoji emoji);
}
