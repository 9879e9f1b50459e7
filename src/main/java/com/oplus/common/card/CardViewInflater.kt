/*
 * Inflates card layouts as detached views and attaches explicit layout params, defaulting to full
 * width and content height.
 */
package com.oplus.common.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 卡片View加载
 */
object CardViewInflater {
    /** The inflater itself, for callers that name the instance. */
    val instance: CardViewInflater get() = this

    fun inflate(
        @LayoutRes layoutId: Int, context: Context
    ): View = inflateWithParams(
        layoutId, context, layoutParamsP = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    )

    fun inflateWithParams(
        @LayoutRes resId: Int,
        context: Context,
        layoutParamsP: ViewGroup.LayoutParams
    ): View {
        // With a null root, the layout's own root params are not applied, which is why params are
        // assigned afterwards.
        val view = LayoutInflater.from(context).inflate(resId, null)
        view.layoutParams = layoutParamsP
        return view
    }

}
