/*
 * Backs a fragment-state pager with card fragments that a CardFragmentFactory builds from each
 * CardData's dataType, passing its expBundle as arguments. Created fragments are remembered by
 * position, so a full data-set change can push fresh arguments into live fragments and refresh
 * those implementing Refreshable. Fragments whose state is already saved are skipped and a pending
 * flag is left, which the ON_START callback replays. ON_DESTROY removes the data observer and
 * lifecycle observer registered in the constructor.
 */
package com.oplus.common.card

import android.util.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.card.interfaces.CardFragmentFactory
import com.oplus.common.card.interfaces.Refreshable

/**
 * Fragment状态（FragmentStateAdapter）适配器
 */
open class FragmentAdapter : COUIFragmentStateAdapter, LifecycleObserver {

    private val dataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            // Only notifyDataSetChanged reaches here; item-range notifications go to other
            // callbacks, which this observer leaves at their default.
            override fun onChanged() {
                dataList.forEachIndexed { index, data ->
                    val fragment = fragmentArray[index.toLong()]
                    if (fragment != null && fragment.isAdded) {
                        // Setting arguments on a fragment whose state is saved throws, so the
                        // refresh is deferred; returning skips only this item and the loop
                        // continues.
                        if (fragment.isStateSaved) {
                            pendingRefresh = true
                            return@forEachIndexed
                        }
                        fragment.arguments = data.expBundle
                        if (fragment is Refreshable) {
                            (fragment as Refreshable).refresh()
                        }
                    }
                }
            }
        }

    /**
     * 数据
     */
    var dataList: ArrayList<CardData> = arrayListOf()

    private val lifecycle: Lifecycle
    private val factory: CardFragmentFactory
    /**
     * Keyed by adapter position as Long and filled in createFragment.
     */
    private val fragmentArray = LongSparseArray<Fragment>()

    private var pendingRefresh = false

    /**
     * 构造方法
     */
    constructor(
        fragmentActivity: FragmentActivity,
        factory: CardFragmentFactory
    ) :
            this(
                fragmentActivity.supportFragmentManager,
                fragmentActivity.lifecycle,
                factory
            )

    /**
     * Nested pages use the child fragment manager, so they follow the host fragment's lifecycle.
     */
    constructor(fragment: Fragment, factory: CardFragmentFactory) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        factory
    )

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, factory: CardFragmentFactory) : super(
        fragmentManager,
        lifecycle
    ) {
        this.lifecycle = lifecycle
        this.factory = factory
        registerAdapterDataObserver(this.dataObserver)
        this.lifecycle.addObserver(this)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun release() {
        unregisterAdapterDataObserver(this.dataObserver)
        this.lifecycle.removeObserver(this)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun applyPendingRefresh() {
        // The flag is cleared before replaying, so the observer can set it again if a fragment is
        // still state-saved.
        if (pendingRefresh) {
            pendingRefresh = false
            dataObserver.onChanged()
        }
    }

    /**
     * 获取Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // The view type is the item's dataType, so an item with dataType 3 asks the factory for
        // its type-3 fragment.
        val fragment = factory.createFragment(getItemViewType(position))
        //传递数据
        fragment.arguments = dataList[position].expBundle
        fragmentArray.put(position.toLong(), fragment)
        return fragment
    }

    /**
     * 获取数据个数
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 获取数据预定义类型
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].dataType
    }
}
