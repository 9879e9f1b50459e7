/*
 * Holds typed references to the views of the switch-template layout: a save button, four radio
 * buttons in a radio group, a recycler view and the LinearLayout root. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or by calling bind directly
 * on a view that is already inflated. bind finds every child by ID before the private constructor
 * runs, so a returned binding never has a missing field. If a child is absent, bind throws a
 * NullPointerException naming the first missing resource.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.games.forum.R;

public final class FragmentSwitchTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUIButton btnSave;

    @NonNull
    public final RadioButton rbFirstTemplate;

    @NonNull
    public final RadioButton rbSecondTemplate;

    @NonNull
    public final RadioButton rbThirdTemplate;

    @NonNull
    public final RadioButton rbZeroTemplate;

    @NonNull
    public final COUIRecyclerView recycleView;

    @NonNull
    public final RadioGroup rgTemplate;

    /**
     * bind passes the same cast root for this field and for rootView, so container is the root
     * layout itself, not a child of it.
     */
    @NonNull
    public final LinearLayout container;

    private FragmentSwitchTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull COUIButton btnSave, @NonNull RadioButton rbFirstTemplate,
            @NonNull RadioButton rbSecondTemplate, @NonNull RadioButton rbThirdTemplate,
            @NonNull RadioButton rbZeroTemplate, @NonNull COUIRecyclerView recycleView,
            @NonNull RadioGroup rgTemplate, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.rbFirstTemplate = rbFirstTemplate;
        this.rbSecondTemplate = rbSecondTemplate;
        this.rbThirdTemplate = rbThirdTemplate;
        this.rbZeroTemplate = rbZeroTemplate;
        this.recycleView = recycleView;
        this.rgTemplate = rgTemplate;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwitchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwitchTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, because
        // attachToRoot is false. Attaching is done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_switch_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwitchTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before the lookup. When a lookup returns null and breaks
        // out of the block, id still names that view for the exception message. Lookups run in the
        // order written here, and only the first missing view is reported.
        missingId: {
            id = R.id.btn_save;
            COUIButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rb_first_template;
            RadioButton rbFirstTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rbFirstTemplate == null) {
                break missingId;
            }

            id = R.id.rb_second_template;
            RadioButton rbSecondTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rbSecondTemplate == null) {
                break missingId;
            }

            id = R.id.rb_third_template;
            RadioButton rbThirdTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rbThirdTemplate == null) {
                break missingId;
            }

            id = R.id.rb_zero_template;
            RadioButton rbZeroTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rbZeroTemplate == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            COUIRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.rg_template;
            RadioGroup rgTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rgTemplate == null) {
                break missingId;
            }

            // This is not a lookup: the root itself must be a LinearLayout, or this cast throws
            // ClassCastException before any binding is built.
            LinearLayout container = (LinearLayout) rootView;

            return new FragmentSwitchTemplateBinding((LinearLayout) rootView, btnSave,
                    rbFirstTemplate, rbSecondTemplate, rbThirdTemplate, rbZeroTemplate, recycleView,
                    rgTemplate, container);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
