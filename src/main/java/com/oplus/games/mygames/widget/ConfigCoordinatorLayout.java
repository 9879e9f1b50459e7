/*
 * Forwards every configuration change this coordinator layout receives to one optional listener,
 * so an outside component can react to rotation, resizing or similar changes without owning the
 * layout's own handling.
 */
package com.oplus.games.mygames.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ConfigCoordinatorLayout extends CoordinatorLayout {
    /**
     * Only one listener is held; while it is null, configuration changes reach only the layout
     * itself.
     */
    private OnConfigurationChangeListener configListener;

    public ConfigCoordinatorLayout(final Context context) {
        super(context);
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        // The superclass handles the new configuration first, so the listener sees a layout that
        // has already applied it.
        super.onConfigurationChanged(newConfig);
        if (configListener != null) {
            configListener.onConfigurationChanged(newConfig);
        }
    }

    public void setOnConfigurationChangeListener(OnConfigurationChangeListener configChangeListener) {
        // Replaces any earlier listener; passing null stops the forwarding.
        this.configListener = configChangeListener;
    }

    public interface OnConfigurationChangeListener {
        void onConfigurationChanged(Configuration newConfig);
    }

    public ConfigCoordinatorLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigCoordinatorLayout(
            final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
