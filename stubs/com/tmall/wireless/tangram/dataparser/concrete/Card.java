package com.tmall.wireless.tangram.dataparser.concrete;

import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tangram's card (see TangramEngine): a group of cells under an id. */
public class Card {
    public final String id;
    public JSONObject extras = new JSONObject();
    final List<BaseCell> cells = new ArrayList<>();
    PojoGroupBasicAdapter adapter;

    public Card(String id) {
        this.id = id;
    }

    public void setCells(List<BaseCell> cells) {
        this.cells.clear();
        for (BaseCell cell : cells) {
            cell.parent = this;
            this.cells.add(cell);
        }
    }

    /** Shows the card's cells again, after setCells. */
    public void notifyDataChange() {
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
