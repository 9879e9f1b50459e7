package com.oplus.games.mygames.ui.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.games.mygames.databinding.LayoutPkgToInstallBinding;
import com.oplus.games.mygames.entity.AppModel;

/** The card of a downloaded game that waits to be installed. */
public class PkgToInstallViewHolder extends RecyclerView.ViewHolder {
    private final LayoutPkgToInstallBinding binding;

    public PkgToInstallViewHolder(@NonNull LayoutPkgToInstallBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public LayoutPkgToInstallBinding getBinding() {
        return binding;
    }

    /** The selected card shows its buttons; the others only the icon and the name. */
    public void bind(AppModel app, boolean selected) {
        binding.tvItemAppName.setText(app.getAppName(itemView.getContext()));
        if (app.getAppIcon() != null) {
            binding.imgItemApp.setImageBitmap(app.getAppIcon());
        } else {
            binding.imgItemApp.setImageDrawable(null);
        }
        binding.llBottomButtons.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /** While the card grows to its full height its buttons fade in. */
    public void updateLayout(int position, boolean isScrolling, int maxHeight, int height) {
        float alpha = maxHeight <= 0 ? 1f : Math.max(0f, Math.min(1f, height / (float) maxHeight));
        binding.llBottomButtons.setAlpha(alpha);
        binding.llBottomButtons.setVisibility(alpha > 0.5f ? View.VISIBLE : View.GONE);
    }
}
