/*
 * Binds the template-modify layout: a save button, a recycler view, a text view for the current
 * template and the LinearLayout root, which is also exposed as container. inflate builds the view
 * tree and passes its root to bind. bind finds each child by ID and only then constructs the
 * binding, so every public field is non-null. A missing child stops bind with a
 * NullPointerException that names the first absent ID.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.games.forum.R;

public final class FragmentTemplateModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUIButton btnSave;

    @NonNull
    public final COUIRecyclerView recycleView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvCurTemplate;

    private FragmentTemplateModifyBinding(@NonNull LinearLayout rootView,
            @NonNull COUIButton btnSave, @NonNull COUIRecyclerView recycleView,
            @NonNull LinearLayout container, @NonNull TextView tvCurTemplate) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.recycleView = recycleView;
        this.container = container;
        this.tvCurTemplate = tvCurTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only shapes the root's layout params. Attaching
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_template_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateModifyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that the exception after the block can name whichever
        // view was missing.
        missingId: {
            id = R.id.btn_save;
            COUIButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            COUIRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // The root is cast here, between the lookups. For example, if btn_save and
            // recycle_view exist but the root is not a LinearLayout, this line throws
            // ClassCastException even when tv_cur_template is also missing.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_cur_template;
            TextView tvCurTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurTemplate == null) {
                break missingId;
            }

            return new FragmentTemplateModifyBinding((LinearLayout) rootView, btnSave, recycleView,
                    container, tvCurTemplate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
