/*
 * Builds a view holder from a layout resource, inflated with parent but not attached to it.
 */
package com.oplus.common.paging.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

open class LayoutResourceViewHolder<T>(
    parent: ViewGroup, @LayoutRes layout: Int
) : AbstractViewHolder<T>(
    LayoutInflater.from(parent.context).inflate(layout, parent, false)
)
