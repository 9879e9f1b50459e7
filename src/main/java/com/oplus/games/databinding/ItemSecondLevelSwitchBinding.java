/*
 * Binds the second-level switch item: an edit text, a switch and its name label under a
 * LinearLayout root. inflate inflates the layout and passes the root to bind. bind can also be
 * called directly on an existing view. bind resolves all three children by ID before constructing
 * the binding, so the public fields are never null. If any child is missing, it throws a
 * NullPointerException that reports the first missing resource name in lookup order.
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

public final class ItemSecondLevelSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editSecond;

    @NonNull
    public final COUISwitch switchSecond;

    @NonNull
    public final TextView switchSecondName;

    private ItemSecondLevelSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editSecond, @NonNull COUISwitch switchSecond,
            @NonNull TextView switchSecondName) {
        this.rootView = rootView;
        this.editSecond = editSecond;
        this.switchSecond = switchSecond;
        this.switchSecondName = switchSecondName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondLevelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecondLevelSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params because attachToRoot is false. The explicit
        // addView below performs the attach, and it requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_second_level_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecondLevelSwitchBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so a break out of this block leaves the missing
        // view's ID for the message. Lookups stop at the first failure.
        missingId: {
            id = R.id.edit_second;
            EditText editSecond = ViewBindings.findChildViewById(rootView, id);
            if (editSecond == null) {
                break missingId;
            }

            id = R.id.switch_second;
            COUISwitch switchSecond = ViewBindings.findChildViewById(rootView, id);
            if (switchSecond == null) {
                break missingId;
            }

            id = R.id.switch_second_name;
            TextView switchSecondName = ViewBindings.findChildViewById(rootView, id);
            if (switchSecondName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups succeed.
            return new ItemSecondLevelSwitchBinding((LinearLayout) rootView, editSecond,
                    switchSecond, switchSecondName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
