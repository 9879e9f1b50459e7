/*
 * Shows a list of AppModel entries as grid cells in a RecyclerView, each with an icon and a name,
 * and passes taps and long presses to one registered listener. onCreateViewHolder always builds a
 * NormalViewHolder and onBindViewHolder casts to it, so the two must change together. Click
 * handlers are set again on every bind, keep the bound position, and look the item up in the
 * shared apps list when the tap happens. A long press also plays a short scale pulse on the icon
 * before the listener is called.
 */
package com.oplus.games.mygames.ui.main.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.utils.GameModeUtils;

import java.util.List;

public class GridAppAdapter extends RecyclerView.Adapter<GridAppAdapter.VH> {

    private Context context;
    /**
     * Held by reference, not copied: counts, binds and clicks all read the caller's list directly.
     */
    private List<AppModel> apps;
    private boolean showAppName;
    /**
     * Null until setOnItemClickListener is called; while it is null, taps do nothing and long
     * presses are not consumed.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AppModel appModel);

        void onItemLongClick(VH holder, int position, AppModel appModel);
    }

    /**
     * The only holder type ever created; it finds the icon, name and container views once per
     * inflation and fills the inherited itemContainer field.
     */
    public class NormalViewHolder extends VH {
        ImageView iconView;
        TextView nameView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_item_grid_app);
            nameView = itemView.findViewById(R.id.tv_item_grid_app_name);
            itemContainer = itemView.findViewById(R.id.container_grid_app);
        }
    }

    /**
     * Base type the adapter is generic over; its itemContainer is assigned only by
     * NormalViewHolder.
     */
    public class VH extends RecyclerView.ViewHolder {

        View itemContainer;

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public GridAppAdapter(Context context, List<AppModel> mApps) {
        this.context = context;
        this.apps = mApps;
        showAppName = GameModeUtils.isHelperFeatureAvailable(context.getApplicationContext());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * The index check skips any position at or past the current end of apps, so a stale position
     * does not throw.
     */
    private void handleItemClick(int position, View v) {
        if (listener == null) {
            return;
        }
        if (position < apps.size()) {
            listener.onItemClick(apps.get(position));
        }
    }

    /**
     * Returning true marks the long press as consumed. The pulse plays whenever a listener exists,
     * even if the index check then skips the callback.
     */
    private boolean handleItemLongClick(NormalViewHolder holder, int position, View v) {
        if (listener == null) {
            return false;
        }
        playPulseAnimation(holder.iconView);
        if (position < apps.size()) {
            listener.onItemLongClick(holder, position, apps.get(position));
        }
        return true;
    }

    /**
     * Listeners are replaced on each bind, so a recycled holder reports the position it was last
     * bound to rather than an earlier one.
     */
    private void bindAppItem(NormalViewHolder holder, AppModel appModel, int position) {
        holder.iconView.setImageBitmap(appModel.getAppIcon());
        holder.nameView.setText(appModel.getAppName(context));
        holder.itemView.setOnClickListener((v) -> handleItemClick(position, v));
        holder.itemView.setOnLongClickListener((v) -> handleItemLongClick(holder, position, v));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (position < apps.size()) {
            AppModel app = apps.get(position);
            // The cast holds because onCreateViewHolder returns only NormalViewHolder; a second
            // view type would need its own branch here.
            bindAppItem((NormalViewHolder) holder, app, position);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null parent, the inflater ignores the item root's layout parameters, so the
        // RecyclerView's layout manager supplies them.
        return new NormalViewHolder(inflater.inflate(R.layout.item_grid_app, null));
    }

    private void playPulseAnimation(View view) {
        // 脉冲动画：放大 → 保持 → 恢复
        AnimatorSet animatorSet = new AnimatorSet();

        // 缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1.2f, 1f);
        // The keyframes 1, 1.2, 1.2, 1 are evenly spaced over the 400 ms set duration, so grow,
        // hold and shrink each get about a third of it (roughly 133 ms before interpolation).
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1.2f, 1f);

        // 设置动画属性
        animatorSet.setDuration(400); // 动画持续时间

        // 组合动画（同时执行缩放动画）
        animatorSet.playTogether(scaleX, scaleY);

        // 开始动画
        animatorSet.start();
    }

    /**
     * 设置Item点击回调
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns callbacks off.
        this.listener = listener;
    }
}
