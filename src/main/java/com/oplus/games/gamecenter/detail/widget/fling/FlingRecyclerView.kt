package com.oplus.games.gamecenter.detail.widget.fling

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The threads list of a detail tab, a plain RecyclerView under the detail's nested scrolling. */
class FlingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
