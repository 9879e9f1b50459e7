package com.tmall.wireless.tangram.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

/** Stand-in for Tangram's list adapter (see TangramEngine): the cells of all cards, in order. */
public abstract class GroupBasicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract Card getCardById(String id);

    public abstract int getPositionByItem(BaseCell cell);
}
