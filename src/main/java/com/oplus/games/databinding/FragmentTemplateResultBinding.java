/*
 * Binds the template-result layout. It gives typed access to a recycler view, two text views for
 * the current template and its data source, and the LinearLayout root, which is also exposed as
 * container. Instances come from inflate, which inflates the layout and forwards the root, or from
 * bind on an existing view. bind checks each required ID in turn and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the first missing resource
 * name.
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

import com.heytap.games.forum.R;

public final class FragmentTemplateResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUIRecyclerView recycleView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvCurTemplate;

    @NonNull
    public final TextView tvTemplateDataFrom;

    private FragmentTemplateResultBinding(@NonNull LinearLayout rootView,
            @NonNull COUIRecyclerView recycleView, @NonNull LinearLayout container,
            @NonNull TextView tvCurTemplate, @NonNull TextView tvTemplateDataFrom) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.container = container;
        this.tvCurTemplate = tvCurTemplate;
        this.tvTemplateDataFrom = tvTemplateDataFrom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It is attached through addView when asked,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_template_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw. At that point id
        // holds the last ID tried, which is the missing one.
        missingId: {
            id = R.id.recycle_view;
            COUIRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException instead of
            // the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_cur_template;
            TextView tvCurTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurTemplate == null) {
                break missingId;
            }

            id = R.id.tv_template_data_from;
            TextView tvTemplateDataFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateDataFrom == null) {
                break missingId;
            }

            return new FragmentTemplateResultBinding((LinearLayout) rootView, recycleView,
                    container, tvCurTemplate, tvTemplateDataFrom);
        }
        // For example, if recycle_view and tv_cur_template exist but tv_template_data_from does
        // not, id was last set to R.id.tv_template_data_from, and the message ends with that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
