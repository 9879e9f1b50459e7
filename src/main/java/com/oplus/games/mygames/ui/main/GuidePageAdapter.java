/*
 * Feeds the guide pager. Each page is inflated from its layout binding, and on bind it gets its
 * GuideData's bitmap as a background, its title and its subtitle. The page count is the list's
 * size.
 */
package com.oplus.games.mygames.ui.main;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.games.mygames.databinding.LayoutPageGuideBinding;

import java.util.List;

/** The pages of the first-run guide: each shows its picture, title and summary. */
public class GuidePageAdapter extends RecyclerView.Adapter<GuidePageAdapter.PageHolder> {

    /**
     * Only the reference is stored, so later changes to the caller's list show up only after the
     * adapter is notified.
     */
    private final List<GuideData> items;

    public GuidePageAdapter(List<GuideData> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutPageGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        GuideData data = items.get(position);
        // A new BitmapDrawable is made on each bind, and the view's resources set the bitmap's
        // density.
        holder.binding.bgIconLayout.setBackground(
                new BitmapDrawable(holder.itemView.getResources(), data.getBitmap()));
        holder.binding.guideTitle1.setText(data.getTitle());
        holder.binding.guideSummary.setText(data.getSubTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so that binds reach the views directly, without lookups.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        final LayoutPageGuideBinding binding;

        PageHolder(LayoutPageGuideBinding binding) {
            // The binding's root becomes the holder's itemView.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
