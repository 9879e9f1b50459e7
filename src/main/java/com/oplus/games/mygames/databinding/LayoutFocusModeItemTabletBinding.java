/*
 * Binds the views of the layout_focus_mode_item_tablet layout, with the same thirteen fields, IDs,
 * view types and lookup order as LayoutFocusModeItemBinding; only the inflated layout resource
 * differs. Code can therefore read the same field names from either binding, but only if both
 * layouts keep every one of these IDs with matching types. inflate builds the tree and hands it to
 * bind, which checks every child before the private constructor runs and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class LayoutFocusModeItemTabletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivBlockAlarms;

    @NonNull
    public final ImageView ivBlockCalls;

    @NonNull
    public final ImageView ivBlockGamingTools;

    @NonNull
    public final ImageView ivBlockGestures;

    @NonNull
    public final ImageView ivBlockNotifications;

    @NonNull
    public final ImageView ivBlockQuickSettings;

    /**
     * Bound like the icon and label fields, so the tablet layout must also contain a LinearLayout
     * with the layout_block_alarms ID.
     */
    @NonNull
    public final LinearLayout layoutBlockAlarms;

    @NonNull
    public final TextView tvBlockAlarms;

    @NonNull
    public final TextView tvBlockCalls;

    @NonNull
    public final TextView tvBlockGamingTools;

    @NonNull
    public final TextView tvBlockGestures;

    @NonNull
    public final TextView tvBlockNotifications;

    @NonNull
    public final TextView tvBlockQuickSettings;

    /**
     * Reachable only from bind, once every child has been found; instances never hold a null
     * field.
     */
    private LayoutFocusModeItemTabletBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBlockAlarms, @NonNull ImageView ivBlockCalls,
            @NonNull ImageView ivBlockGamingTools, @NonNull ImageView ivBlockGestures,
            @NonNull ImageView ivBlockNotifications, @NonNull ImageView ivBlockQuickSettings,
            @NonNull LinearLayout layoutBlockAlarms, @NonNull TextView tvBlockAlarms,
            @NonNull TextView tvBlockCalls, @NonNull TextView tvBlockGamingTools,
            @NonNull TextView tvBlockGestures, @NonNull TextView tvBlockNotifications,
            @NonNull TextView tvBlockQuickSettings) {
        this.root = rootView;
        this.ivBlockAlarms = ivBlockAlarms;
        this.ivBlockCalls = ivBlockCalls;
        this.ivBlockGamingTools = ivBlockGamingTools;
        this.ivBlockGestures = ivBlockGestures;
        this.ivBlockNotifications = ivBlockNotifications;
        this.ivBlockQuickSettings = ivBlockQuickSettings;
        this.layoutBlockAlarms = layoutBlockAlarms;
        this.tvBlockAlarms = tvBlockAlarms;
        this.tvBlockCalls = tvBlockCalls;
        this.tvBlockGamingTools = tvBlockGamingTools;
        this.tvBlockGestures = tvBlockGestures;
        this.tvBlockNotifications = tvBlockNotifications;
        this.tvBlockQuickSettings = tvBlockQuickSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFocusModeItemTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached, and the root's
        // layout_ attributes are not applied because no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFocusModeItemTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. The optional parent only shapes its layout
        // parameters, and the addView below does the attaching, which throws a
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.layout_focus_mode_item_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFocusModeItemTabletBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the failure path reports that ID. For example, with
        // every view present except tv_block_quick_settings, all twelve earlier lookups pass, and
        // the exception names tv_block_quick_settings.
        int id;
        missingId: {
            // Each lookup is followed by a null check that leaves the labeled block at once, so
            // later lookups never run after a miss, and their locals are never read outside it.
            id = R.id.iv_block_alarms;
            ImageView ivBlockAlarms = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockAlarms == null) {
                break missingId;
            }

            id = R.id.iv_block_calls;
            ImageView ivBlockCalls = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockCalls == null) {
                break missingId;
            }

            id = R.id.iv_block_gaming_tools;
            ImageView ivBlockGamingTools = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockGamingTools == null) {
                break missingId;
            }

            id = R.id.iv_block_gestures;
            ImageView ivBlockGestures = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockGestures == null) {
                break missingId;
            }

            id = R.id.iv_block_notifications;
            ImageView ivBlockNotifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockNotifications == null) {
                break missingId;
            }

            id = R.id.iv_block_quick_settings;
            ImageView ivBlockQuickSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockQuickSettings == null) {
                break missingId;
            }

            id = R.id.layout_block_alarms;
            LinearLayout layoutBlockAlarms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBlockAlarms == null) {
                break missingId;
            }

            id = R.id.tv_block_alarms;
            TextView tvBlockAlarms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockAlarms == null) {
                break missingId;
            }

            id = R.id.tv_block_calls;
            TextView tvBlockCalls = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockCalls == null) {
                break missingId;
            }

            id = R.id.tv_block_gaming_tools;
            TextView tvBlockGamingTools = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockGamingTools == null) {
                break missingId;
            }

            id = R.id.tv_block_gestures;
            TextView tvBlockGestures = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockGestures == null) {
                break missingId;
            }

            id = R.id.tv_block_notifications;
            TextView tvBlockNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockNotifications == null) {
                break missingId;
            }

            id = R.id.tv_block_quick_settings;
            TextView tvBlockQuickSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlockQuickSettings == null) {
                break missingId;
            }

            // Runs only when all thirteen lookups succeeded. A root of any type other than
            // LinearLayout fails this cast with a ClassCastException instead of the missing-view
            // error.
            return new LayoutFocusModeItemTabletBinding((LinearLayout) rootView, ivBlockAlarms,
                    ivBlockCalls, ivBlockGamingTools, ivBlockGestures, ivBlockNotifications,
                    ivBlockQuickSettings, layoutBlockAlarms, tvBlockAlarms, tvBlockCalls,
                    tvBlockGamingTools, tvBlockGestures, tvBlockNotifications, tvBlockQuickSettings);
        }
        // getResourceName converts the numeric ID into its resource name for the message; this
        // line is reached only from a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
