package com.tmall.wireless.tangram.dataparser.concrete;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.event.EventData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tangram's adapter (see TangramEngine): shows each cell whose type has a template as
 * a text view, tells the exposure hook of it, and hands a tap to the click processor.
 */
public class PojoGroupBasicAdapter extends GroupBasicAdapter {

    private final TangramEngine engine;
    final List<Card> cards = new ArrayList<>();
    private final List<BaseCell> shown = new ArrayList<>();

    public PojoGroupBasicAdapter(TangramEngine engine) {
        this.engine = engine;
    }

    public void insert(int index, List<Card> newCards) {
        for (Card card : newCards) {
            card.adapter = this;
        }
        cards.addAll(Math.min(index, cards.size()), newCards);
        refresh();
    }

    void refresh() {
        shown.clear();
        for (Card card : cards) {
            for (BaseCell cell : card.cells) {
                if (engine.template(cell) != null) {
                    shown.add(cell);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Card getCardById(String id) {
        for (Card card : cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }

    @Override
    public int getPositionByItem(BaseCell cell) {
        return shown.indexOf(cell);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every shown cell becomes a plain TextView with 16 dp padding in this stub, unlike
        // Tangram, which builds each cell's view from the view class or VirtualView template
        // registered for the cell's type.
        TextView view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseCell cell = shown.get(position);
        JSONObject template = engine.template(cell);
        TextView view = (TextView) holder.itemView;
        // This stub fills the cell's text from a JSON template with ${key} holes, unlike
        // VirtualView, whose templates are compiled binaries that bind data through their own
        // expressions.
        view.setText(fill(template.optString("text"), cell.extras));
        String action = fill(template.optString("action"), cell.extras);
        if (engine.exposureSupport != null) {
            engine.exposureSupport.onExposure(cell.parent, 0, cards.indexOf(cell.parent));
            engine.exposureSupport.defaultExposureCell(view, cell, 0);
        }
        view.setOnClickListener(action.isEmpty() || engine.clickProcessor == null ? null
                : (View v) -> engine.clickProcessor.process(new EventData(new ViewBase(action, cell.extras))));
    }

    /** The template's text with each ${key} replaced by the cell's value. */
    private static String fill(String text, JSONObject data) {
        StringBuilder out = new StringBuilder();
        int at = 0;
        for (int start; (start = text.indexOf("${", at)) >= 0; ) {
            int end = text.indexOf('}', start);
            out.append(text, at, start).append(data.optString(text.substring(start + 2, end)));
            at = end + 1;
        }
        return out.append(text.substring(at)).toString();
    }
}
