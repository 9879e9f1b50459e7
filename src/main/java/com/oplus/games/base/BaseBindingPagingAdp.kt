/*
 * Turns paged items into view-binding rows: subclasses inflate a binding in createBinding and fill
 * it in bindItem, which onBindViewHolder calls only for in-range positions with a non-null item.
 * Attaching to a RecyclerView stores it in parentView. If dividerHeight is positive, attaching
 * also adds a divider decoration that routes through computeDividerRect. Window attach and detach
 * events are forwarded to overridable binding hooks.
 */
package com.oplus.games.base

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.oplus.common.ktx.childPositionInAdapter
import com.oplus.games.core.utils.floatDpToPxDefault
import com.oplus.games.usercenter.collect.thread.DividerItemDecoration

abstract class BaseBindingPagingAdp<T : Any, V : ViewBinding> :
    BasePagingDataAdp<T, BaseBindingPagingAdp<T, V>.CommonVH>() {

    protected val TAG = this::class.simpleName ?: "BaseBindingPagingAdp"

    lateinit var parentView: RecyclerView

    override fun onBindViewHolder(holder: CommonVH, position: Int) {
        holder.binding.root.setOnClickListener {
            // Reads the holder's live position at click time, so moves or removals after binding
            // are reported correctly; NO_POSITION (-1) fails the range check and the click is
            // dropped.
            val pos = holder.bindingAdapterPosition.takeIf { it in 0 until itemCount } ?: return@setOnClickListener
            // A null item reports no click.
            val d = getItem(pos) ?: return@setOnClickListener
            onItemClickListener?.invoke(pos, itemCount, d, holder.binding)
        }
        position.takeIf { it in 0 until itemCount }?.let { getItem(it) }?.also {
            holder.binding.bindItem(position, itemCount, it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH {
        return CommonVH(createBinding(parent))
    }

    abstract fun V.bindItem(pos: Int, size: Int, data: T)

    abstract fun createBinding(parent: ViewGroup): V

    var onItemClickListener: ((pos: Int, size: Int, data: T, binding: ViewBinding) -> Unit)? = null

    inner class CommonVH(val binding: V) : RecyclerView.ViewHolder(binding.root)


    protected val V.context: Context
        get() = root.context


    protected val View.layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Value is in dp; it is converted to pixels in computeDividerRect. The negative default means
     * no decoration is added when the adapter is attached.
     */
    open var dividerHeight: Float = -1F

    // Adds the divider gap below every item except the last one.
    open fun computeDividerRect(defRect: Rect, view: View, parent: RecyclerView) {
        // With 5 items, positions 0 to 3 get the gap, while position 4 or a view not found in this
        // adapter (-1) gets an empty rect.
        val position = view.getChildPosition()
        if (position < itemCount - 1 && position >= 0) {
            defRect.bottom = defRect.top + dividerHeight.floatDpToPxDefault().toInt()
        } else {
            defRect.set(0, 0, 0, 0)
        }
    }

    open fun V.onDetachBinding() {
    }

    override fun onViewAttachedToWindow(holder: CommonVH) {
        super.onViewAttachedToWindow(holder)
        holder.binding.onAttachBinding()
    }

    override fun onViewDetachedFromWindow(holder: CommonVH) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.onDetachBinding()
    }


    fun View.getChildPosition(): Int {
        // Uses parentView, which is only set in onAttachedToRecyclerView, so calling this before
        // attachment throws.
        return parentView.childPositionInAdapter(this@BaseBindingPagingAdp, this)
    }


    open fun V.onAttachBinding() {
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share one view type, so any recycled holder can show any item.
        return 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set before the decoration is added, because its rect computation reaches parentView
        // through getChildPosition.
        parentView = recyclerView
        val context = recyclerView.context
        if (dividerHeight > 0) {
            val divider = object : DividerItemDecoration(context) {
                override fun computeDividerRect(
                    defRect: Rect, view: View,
                    parent: RecyclerView
                ) {
                    this@BaseBindingPagingAdp.computeDividerRect(defRect, view, parent)
                }

            }
            recyclerView.addItemDecoration(divider)
        }
    }

}
