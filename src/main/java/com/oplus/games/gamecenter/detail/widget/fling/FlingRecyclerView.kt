package com.oplus.games.gamecenter.detail.widget.fling

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The detail tabs' list, inside the page's collapsing header: a RecyclerView that flings as it does. */
open class FlingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
