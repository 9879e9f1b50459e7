package com.oplus.games.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Sets up a card list for rows that rebind in place: a changed row is redrawn without the cross-fade.
 */
fun setupRecyclerView(recyclerView: RecyclerView) {
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
