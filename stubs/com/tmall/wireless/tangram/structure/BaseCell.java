package com.tmall.wireless.tangram.structure;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

import org.json.JSONObject;

/**
 * Stand-in for Tangram's cell (the games lobby's list renderer, served only for the old support
 * library; see TangramEngine): one item of a card, its data and place.
 */
public class BaseCell {
    public Card parent;
    /** The cell's place in its card. */
    public int pos;
    /** The cell's data, as the page gives it. */
    public JSONObject extras;

    public BaseCell(JSONObject extras, int pos) {
        this.extras = extras;
        this.pos = pos;
    }
}
