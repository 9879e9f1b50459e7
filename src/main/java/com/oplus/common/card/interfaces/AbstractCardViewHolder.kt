/*
 * Card holder base: bind stores the position and tags the item view with its view type, then calls
 * bind2 as the subclass hook; clicks look up the live adapter position and pass it to the
 * CardAdapter's "BaseCardClick" listener.
 */
package com.oplus.common.card.interfaces

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.card.CardAdapter

/**
 * 卡片 ViewHolder 基类
 * 实现 CardBinder 接口，提供生命周期回调方法
 */
abstract class AbstractCardViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), CardBinder {

    // 当前卡片位置（仅内部可写）
    var mCurrentPosition: Int = 0
        private set

    val currentPosition: Int
        get() = mCurrentPosition

    /**
     * 实现 CardBinder 接口的绑定方法
     * 子类可重写此方法以绑定具体数据
     */
    @CallSuper
    override fun <T : CardData> bind(data: T, position: Int) {
        // Set before bind2 so subclasses read the new currentPosition.
        mCurrentPosition = position
        // 以视图类型作为内容描述
        itemView.contentDescription = itemViewType.toString()
        bind2(data, position)
    }

    /** Binds the card's own content; called from [bind]. */
    open fun <T : CardData> bind2(data: T, position: Int) {}

    /**
     * 卡片项被点击时调用
     */
    @CallSuper
    override fun onItemClick() {
        // The position is -1 while the holder is unbound or waiting for layout, and the click is
        // then dropped.
        val position = bindingAdapterPosition.takeIf { it >= 0 } ?: return
        val adapter = bindingAdapter as? CardAdapter ?: return
        adapter.getCardClickListeners()?.get("BaseCardClick")?.invoke(position)
    }

    /** 供子类重写的回调，默认不做处理 */
    open fun onAttached() {}

    /** 供子类重写的回调，默认不做处理 */
    open fun onDetached() {}
}
