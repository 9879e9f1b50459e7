package com.oplus.common.paging.vh;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.common.paging.impl.MaxScopedLifecycle;
import com.oplus.common.paging.impl.PagingDataOperatorImpl;

/**
 * Base holder of paged lists and cards. Its lifecycle follows the item: created when the holder
 * is made, resumed while its view is attached to the window, back to created when detached.
 */
public abstract class AbstractViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleOwner {

    private final MaxScopedLifecycle lifecycle = new MaxScopedLifecycle(this);

    private PagingDataOperatorImpl pagingHelper;

    public AbstractViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The loaded items of the paged list that shows this holder, set when the list creates it. */
    public PagingDataOperatorImpl getPagingHelper() {
        return pagingHelper;
    }

    public void setPagingHelper(PagingDataOperatorImpl pagingHelper) {
        this.pagingHelper = pagingHelper;
    }

    /** The context of the list that hosts the holder. */
    @NonNull
    public Context getContext() {
        return itemView.getContext();
    }

    /** The activity that shows the holder's list (the view's context, unwrapped). */
    @NonNull
    public Context getHostContext() {
        Context context = itemView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Called once, right after the holder is created in {@code parent}. */
    public void attachTo(@NonNull ViewGroup parent) {
        attach(parent);
    }

    public void attach(@NonNull ViewGroup parent) {
    }

    /** Binds a holder that shows no list item (loading, empty and error pages). */
    public void bind(@NonNull ViewGroup parent) {
    }

    /** Binds the item at {@code adapterPos} of the adapter, {@code posInList} of the loaded items. */
    public void bind(T data, int adapterPos, int posInList) {
    }

    /** Called when the bound item's view comes on screen. */
    public void trackExposure(T data, int adapterPos, int posInList) {
    }

    public void onRecycled() {
    }

    /** Moves the holder's lifecycle to {@code state}, unless it is already destroyed. */
    public void moveTo(@NonNull Lifecycle.State state) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.setCurrentState(state);
        }
    }
}
