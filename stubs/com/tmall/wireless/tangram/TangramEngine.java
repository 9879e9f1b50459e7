package com.tmall.wireless.tangram;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.PojoGroupBasicAdapter;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.ExposureSupport;
import com.tmall.wireless.vaf.virtualview.event.IEventProcessor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tangram with VirtualView (Alibaba's list renderer: JSON pages of cards drawn from
 * templates; served only for the old support library). A page is an array of cards
 * ({"id", "items": [cells]}); a cell's "type" names its template. A template here is plain JSON,
 * {"text": "...", "action": "..."}, whose ${key}s take the cell's values: the cell shows as that
 * text, and a tap on it hands the action and the cell's data to the click processor. Cells whose
 * type has no template are not shown.
 */
public class TangramEngine {

    private final PojoGroupBasicAdapter adapter = new PojoGroupBasicAdapter(this);
    private final Map<String, JSONObject> templates = new HashMap<>();
    public ExposureSupport exposureSupport;
    public IEventProcessor clickProcessor;

    public void bindView(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    public void register(ExposureSupport support) {
        exposureSupport = support;
    }

    public void setClickProcessor(IEventProcessor processor) {
        clickProcessor = processor;
    }

    public void registerVirtualViewTemplate(String type, byte[] template) {
        try {
            templates.put(type, new JSONObject(new String(template, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad template " + type, e);
        }
    }

    public JSONObject template(BaseCell cell) {
        return templates.get(cell.extras.optString("type"));
    }

    public GroupBasicAdapter getGroupBasicAdapter() {
        return adapter;
    }

    public List<Card> parseData(JSONArray data) {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject node = data.optJSONObject(i);
            if (node != null) {
                Card card = new Card(node.optString("id"));
                JSONArray items = node.optJSONArray("items");
                card.setCells(parseComponent(items == null ? new JSONArray() : items));
                cards.add(card);
            }
        }
        return cards;
    }

    public List<BaseCell> parseComponent(JSONArray items) {
        List<BaseCell> cells = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                cells.add(new BaseCell(item, i));
            }
        }
        return cells;
    }

    public void insertBatchWith(int index, List<Card> cards) {
        adapter.insert(index, cards);
    }

    public void appendData(JSONArray data) {
        adapter.insert(Integer.MAX_VALUE, parseData(data));
    }
}
