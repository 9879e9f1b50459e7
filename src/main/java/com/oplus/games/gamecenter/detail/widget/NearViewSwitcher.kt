package com.oplus.games.gamecenter.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewSwitcher

/** Shows one of its two children (the detail header's download and play buttons) by index. */
class NearViewSwitcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewSwitcher(context, attrs)
