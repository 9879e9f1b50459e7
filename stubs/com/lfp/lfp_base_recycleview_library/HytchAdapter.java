/*
 * Keeps its own copy of the items: the constructor and setDataList copy the lists given, and
 * setDataList diffs a snapshot of the old items against the new before swapping them in and
 * dispatching the updates. By default items match only by identity, contents by equals, and no
 * change payload is sent.
 */
package com.lfp.lfp_base_recycleview_library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list library's single-layout adapter (lfp_base_recycleview_library, not
 * served): each item is one row of the given layout, filled by convert(); a new list is
 * applied through DiffUtil with the subclass's item, content and payload rules.
 */
public abstract class HytchAdapter<T> extends RecyclerView.Adapter<LfpViewHolder> {

    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();

    public HytchAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        if (data != null) {
            mData.addAll(data);
        }
    }

    protected abstract void convert(LfpViewHolder holder, T item, int position);

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mData;
    }

    /** Replaces the list, telling the view only what changed. */
    public void setDataList(List<T> data) {
        List<T> old = new ArrayList<>(mData);
        List<T> now = data == null ? new ArrayList<>() : new ArrayList<>(data);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return now.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return HytchAdapter.this.areItemsTheSame(old.get(oldPosition), now.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return HytchAdapter.this.areContentsTheSame(old.get(oldPosition), now.get(newPosition));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return HytchAdapter.this.getChangePayload(old, oldPosition, now, newPosition);
            }
        });
        mData.clear();
        mData.addAll(now);
        diff.dispatchUpdatesTo(this);
    }

    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem == newItem;
    }

    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    public T getChangePayload(List<T> oldItems, int oldItemPosition, List<T> newItems, int newItemPosition) {
        return null;
    }

    @NonNull
    @Override
    public LfpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LfpViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LfpViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
