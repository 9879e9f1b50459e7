/*
 * Renders the ranked most-played list from a list object that the caller owns and changes, so the
 * caller must call notifyDataSetChanged after each change. Each row shows an icon, a name, the
 * play time in hours or minutes, and a 1-based rank on a badge. The badge is tinted from a static
 * table of colour resources, indexed by row position; the last row instead uses the index set
 * through setLastColorIndex.
 */
package com.oplus.games.mygames.ui.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.utils.DateUtils2;

import java.util.LinkedList;
import java.util.List;

public class MostPlayedAdapter extends RecyclerView.Adapter<MostPlayedAdapter.AppViewHolder> {
    private List<AppModel> apps;
    /**
     * Shared by every adapter instance. Each constructor call appends the eleven colour resources
     * in order, so for the first adapter index 0 is the common histogram colour and indexes 1 to
     * 10 are the ring proportion colours.
     */
    private static List<Integer> colors = new LinkedList<>();
    private Context context;
    /**
     * Colour index for the last row, which the activity sets before each refresh.
     */
    private int lastColorIndex;

    public MostPlayedAdapter(Context context, List<AppModel> apps) {
        this.context = context;
        this.apps = apps;
        colors.add(R.color.histogram_common_color);
        colors.add(R.color.ring_proportion1);
        colors.add(R.color.ring_proportion2);
        colors.add(R.color.ring_proportion3);
        colors.add(R.color.ring_proportion4);
        colors.add(R.color.ring_proportion5);
        colors.add(R.color.ring_proportion6);
        colors.add(R.color.ring_proportion7);
        colors.add(R.color.ring_proportion8);
        colors.add(R.color.ring_proportion9);
        colors.add(R.color.ring_proportion10);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_most_played_app, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    private void bindItem(AppViewHolder holder, int position) {
        if (apps == null) {
            return;
        }
        AppModel app = apps.get(position);
        holder.iconView.setImageBitmap(app.getAppIcon());
        holder.nameText.setText(app.getAppName(context));
        // Uses the hours label when the hour value is above zero and the minutes label otherwise.
        if (app.getTimeInForegroundHour() > 0) {
            holder.timeText.setText(DateUtils2.formatHoursLabel(context, app.getTimeInForegroundHour()));
        } else {
            holder.timeText.setText(DateUtils2.formatMinutesLabel(context, app.getTimeInForegroundMinutes()));
        }
        // The rank is position + 1, so the first row shows 1.
        holder.rankingText.setText(String.valueOf(position + 1));
        holder.rankingText.setTextColor(Color.parseColor("#FAFAFA"));
        // Each row's colour index is its position, so row 2 uses colors.get(2). Only the last row
        // takes lastColorIndex, which matches the ring's final segment.
        int colorIndex = position;
        if (position == apps.size() - 1) {
            colorIndex = lastColorIndex;
        }
        // The colour resource is resolved against the context theme and applied as a tint on the
        // rank badge.
        holder.rankingBackground.setBackgroundTintList(context.getResources().getColorStateList(MostPlayedAdapter.colors.get(colorIndex), context.getTheme()));
    }

    /**
     * Caches the row's subviews, looked up once for each inflated row.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView rankingText;
        ImageView iconView;
        TextView nameText;
        TextView timeText;
        View rankingBackground;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container_most_played_apps);
            rankingText = itemView.findViewById(R.id.tv_item_most_played_ranking);
            iconView = itemView.findViewById(R.id.img_item_most_played);
            nameText = itemView.findViewById(R.id.tv_item_most_played_app_name);
            timeText = itemView.findViewById(R.id.tv_item_most_played_time);
            rankingBackground = itemView.findViewById(R.id.bg_item_most_played_ranking);
        }
    }

    /**
     * Takes effect at the next bind, so it has to be set before notifyDataSetChanged, as the
     * activity does.
     */
    public void setLastColorIndex(int colorIndexLastProportion) {
        lastColorIndex = colorIndexLastProportion;
    }
}
