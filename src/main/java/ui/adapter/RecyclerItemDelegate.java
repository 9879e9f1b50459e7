/*
 * Per-type handler for a list adapter: it reports its view type, claims items through
 * isForViewType and binds the items it claims in convert.
 */
package ui.adapter;

import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder;

public interface RecyclerItemDelegate<T> {

    /**
     * int:对应layout的位置
     */
    int getViewType();

    /**
     * boolean：当前的位置数据是不是属于这个type的itemview
     */
    boolean isForViewType(T item, int position);

    /**
     * 赋值
     */
    void convert(LfpViewHolder holder, T data, int position);

}
