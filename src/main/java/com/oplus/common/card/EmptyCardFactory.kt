/*
 * Replaces unsupported card types with one shared placeholder card whose view holder wraps a blank
 * View. Every unsupported code returns the same DefaultEmptyCard.
 */
package com.oplus.common.card

import android.view.View
import android.view.ViewGroup
import com.oplus.common.paging.PagingGlobals
import com.oplus.common.paging.vh.AbstractViewHolder

/**
 * 用于将不支持的组件替换成一个空组件
 */
object EmptyCardFactory: UnsupportedCardFactory {
    override fun createUnsupportedCard(unsupportedCode: Int): BaseCard {
        return DefaultEmptyCard
    }

    private object DefaultEmptyCard : BaseCard(){
        class EmptyVH(v: View) : AbstractViewHolder<Any>(v)

        override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
            val view:View = View(parent.context)
            /**
             * In debug mode, a 60-pixel red strip marks each replaced card; otherwise the view has
             * zero height and takes no space.
             */
            if (PagingGlobals.DEBUG) {
                view.setBackgroundColor(0xFFFF0000.toInt())
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60)
            } else {
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }
            return EmptyVH(view) as AbstractViewHolder<T>
        }
    }
}
