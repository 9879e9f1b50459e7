/*
 * Base for Paging load-state header and footer adapters. Each holder wraps a binding from
 * createBinding. Every LoadState that LoadStateAdapter binds is handed to the subclass's bindState
 * on that holder's binding.
 */
package com.oplus.games.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseStateAdapter<V : ViewBinding> : LoadStateAdapter<BaseStateAdapter<V>.CommonStateVH>() {


    protected val V.context: Context
        get() = root.context
    protected val View.layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: CommonStateVH, loadState: LoadState) {
        // The same binding is rebound as states change, so bindState must set every view it
        // touches for each state.
        holder.binding.bindState(loadState)
    }

    abstract fun createBinding(parent: ViewGroup): V

    abstract fun V.bindState(loadState: LoadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CommonStateVH {
        return CommonStateVH(createBinding(parent))
    }

    inner class CommonStateVH(val binding: V) : RecyclerView.ViewHolder(binding.root)
}
