package com.oplus.games.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdp<T, V : ViewBinding> : RecyclerView.Adapter<BaseAdp<T, V>.CommonVH>() {

    protected val TAG = this::class.simpleName ?: "BaseAdp"

    protected val logTag: String
        get() = TAG

    var onItemClickListener: ((binding: V, data: T, pos: Int, size: Int) -> Unit)? = null


    var datas: MutableList<T> = ArrayList()
        set(value) {
            // Refills the existing list instead of swapping the reference: the old items are
            // reported removed, then every new item as inserted from position 0. value is copied
            // first, so assigning the adapter's own list back keeps its items.
            val items = ArrayList(value)
            val oldSize = field.size
            field.clear()
            notifyItemRangeRemoved(0, oldSize)
            field.addAll(items)
            notifyItemRangeInserted(0, items.size)
        }

    abstract fun createBinding(parent: ViewGroup): V

    /** The inflater for an item of [parent]. */
    fun inflaterForView(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    override fun getItemCount(): Int {
       return datas.size
    }

    fun addData(data: List<T>) {
        // Insertion starts at the old size, so only the appended range is reported.
        val index = datas.size
        datas.addAll(data)
        notifyItemRangeInserted(index, data.size)
    }

    fun addAll(vararg data: T){
        val index = datas.size
        datas.addAll(data)
        notifyItemRangeInserted(index, data.size)
    }


    protected val ViewGroup.inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    protected val View.layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: CommonVH, position: Int) {
        holder.binding.bindItem(position, itemCount, datas[position])
        holder.itemView.setOnClickListener {
            // Position and size are read when the click happens.
            val pos = holder.bindingAdapterPosition.takeIf { it in 0 until datas.size } ?: return@setOnClickListener
            onItemClickListener?.invoke(holder.binding, datas[pos], pos, datas.size)
        }
    }

    /**
     * Final so every view type gets its holder from createBinding.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH {
        return CommonVH(createBinding(parent))
    }

    abstract fun V.bindItem(position: Int, size: Int, item: T)

    inner class CommonVH(val binding: V) : RecyclerView.ViewHolder(binding.root) {

    }
}
