/*
 * Binds the views of the layout_focus_mode_item layout: a LinearLayout root holding six
 * ImageViews, six TextViews and one LinearLayout that the code names layoutBlockAlarms. inflate
 * builds the tree from that layout and passes it to bind, which looks up all thirteen children by
 * ID in a fixed order and calls the private constructor only when every one is found. A missing
 * child ends the lookups and raises a NullPointerException naming that child's resource, so a
 * layout edit that drops or renames one of these IDs fails when the binding is made, not when the
 * field is first used.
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

public final class LayoutFocusModeItemBinding implements ViewBinding {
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
     * The one child held as a container rather than an icon or a label; bind still requires it,
     * and a layout without it fails like one missing any other field.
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

    private LayoutFocusModeItemBinding(@NonNull LinearLayout rootView,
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
    public static LayoutFocusModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add getRoot() to a container itself, and the
        // root's layout_ attributes get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFocusModeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attaching off lets the inflater size the root for that parent
        // while attaching stays under this method's control. attachToParent true needs a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_focus_mode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFocusModeItemBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so at a break it names the view that came back null.
        // If tv_block_calls is the missing one, the eight lookups before it succeed, id stays at
        // R.id.tv_block_calls, and the message ends with a name of the form
        // package:id/tv_block_calls.
        int id;
        missingId: {
            // The lookup order matches the constructor's parameter order, and it decides which ID
            // is reported when more than one is missing, because the block stops at the first
            // null.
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

            // No field here aliases the root. The cast throws a ClassCastException if the layout's
            // root is not a LinearLayout, and it runs only after all lookups succeeded.
            return new LayoutFocusModeItemBinding((LinearLayout) rootView, ivBlockAlarms, ivBlockCalls,
                    ivBlockGamingTools, ivBlockGestures, ivBlockNotifications, ivBlockQuickSettings,
                    layoutBlockAlarms, tvBlockAlarms, tvBlockCalls, tvBlockGamingTools,
                    tvBlockGestures, tvBlockNotifications, tvBlockQuickSettings);
        }
        // Turns the failed numeric ID back into its resource name so the message can be read; this
        // line runs only on the break path, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
