package com.oplus.games.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow

/**
 * RecyclerView adapter over a paged list: the pages come from [submitData], rows read them with
 * [getItem] (null outside the loaded range), and [removeItem] drops one row while paging goes on.
 */
abstract class BasePagingDataAdp<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>? = null
) : RecyclerView.Adapter<VH>() {

    private val differ = AsyncPagingDataDiffer(diffCallback ?: SameItemCallback(), AdapterListUpdateCallback(this))

    /** Whether two rows show the same item; by default the same object. */
    open fun T.areItemsTheSame(other: T): Boolean = this === other

    open fun T.areContentsTheSame(other: T): Boolean = this == other
    private var pagingData: PagingData<T>? = null

    val loadStateFlow: Flow<CombinedLoadStates>
        get() = differ.loadStateFlow

    suspend fun submitData(data: PagingData<T>) {
        pagingData = data
        differ.submitData(data)
    }

    fun getItem(position: Int): T? =
        if (position in 0 until differ.itemCount) differ.getItem(position) else null

    override fun getItemCount(): Int = differ.itemCount

    /** The inflater for a row of [parent]. */
    protected fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()

    suspend fun removeItem(position: Int) {
        val item = getItem(position) ?: return
        val data = pagingData ?: return
        submitData(data.filter { it !== item })
    }

    private inner class SameItemCallback : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.areItemsTheSame(newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem.areContentsTheSame(newItem)
    }
}
