/*
 * Binds a list item layout that holds an edit text, a switch and the switch's name label inside a
 * LinearLayout root. Callers either inflate the layout, which hands its root to bind, or call bind
 * on a view that is already inflated. bind finds the three children by ID in a fixed order and
 * builds the binding only when all are found. The first absent ID stops it with a
 * NullPointerException carrying that resource's name.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.couiswitch.COUISwitch;
import com.heytap.games.forum.R;

public final class ItemFirstLevelSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editFirst;

    @NonNull
    public final COUISwitch switchFirst;

    @NonNull
    public final TextView switchFirstName;

    private ItemFirstLevelSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editFirst, @NonNull COUISwitch switchFirst,
            @NonNull TextView switchFirstName) {
        this.rootView = rootView;
        this.editFirst = editFirst;
        this.switchFirst = switchFirst;
        this.switchFirstName = switchFirstName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFirstLevelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstLevelSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent shape the root's layout params without
        // adding it. When attachToParent is true, addView attaches it, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_first_level_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstLevelSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is written to id before its lookup. If edit_first exists but switch_first does
        // not, the break leaves id at R.id.switch_first, and the message names that resource.
        missingId: {
            id = R.id.edit_first;
            EditText editFirst = ViewBindings.findChildViewById(rootView, id);
            if (editFirst == null) {
                break missingId;
            }

            id = R.id.switch_first;
            COUISwitch switchFirst = ViewBindings.findChildViewById(rootView, id);
            if (switchFirst == null) {
                break missingId;
            }

            id = R.id.switch_first_name;
            TextView switchFirstName = ViewBindings.findChildViewById(rootView, id);
            if (switchFirstName == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemFirstLevelSwitchBinding((LinearLayout) rootView, editFirst, switchFirst,
                    switchFirstName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
