/*
 * Wraps the views of the layout_focus_mode layout in one object so callers reach them through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind, which finds each required child by ID, stops at the first one missing, and otherwise
 * calls the private constructor, so every instance comes out of bind. All fields are final and set
 * once, and toolFocusGuide is the same object that getRoot returns.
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

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.games.mygames.R;

public final class LayoutFocusModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final COUICheckBox cbDontShowAgain;

    @NonNull
    public final TextView fnaticGuideSummary;

    @NonNull
    public final TextView focusGuideTitle;

    @NonNull
    public final ImageView ivBlockCalls;

    @NonNull
    public final ImageView ivFocusLogo;

    @NonNull
    public final LinearLayout layoutFocusItem;

    @NonNull
    public final COUIButton startButton;

    /**
     * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() hold
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout toolFocusGuide;

    private LayoutFocusModeBinding(@NonNull LinearLayout rootView,
            @NonNull COUICheckBox cbDontShowAgain, @NonNull TextView fnaticGuideSummary,
            @NonNull TextView focusGuideTitle, @NonNull ImageView ivBlockCalls,
            @NonNull ImageView ivFocusLogo, @NonNull LinearLayout layoutFocusItem,
            @NonNull COUIButton startButton, @NonNull LinearLayout toolFocusGuide) {
        this.root = rootView;
        this.cbDontShowAgain = cbDontShowAgain;
        this.fnaticGuideSummary = fnaticGuideSummary;
        this.focusGuideTitle = focusGuideTitle;
        this.ivBlockCalls = ivBlockCalls;
        this.ivFocusLogo = ivFocusLogo;
        this.layoutFocusItem = layoutFocusItem;
        this.startButton = startButton;
        this.toolFocusGuide = toolFocusGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFocusModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFocusModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent is passed only so the root gets
        // layout parameters suited to it, and attaching is done by hand below. With attachToParent
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_focus_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFocusModeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the code after the labeled block can name exactly the
        // child that was missing. For example, if start_button is absent, the six lookups before
        // it succeed, id is left at R.id.start_button, and the message ends with that resource's
        // name.
        int id;
        missingId: {
            id = R.id.cb_dont_show_again;
            COUICheckBox cbDontShowAgain = (COUICheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbDontShowAgain == null) {
                break missingId;
            }

            id = R.id.fnatic_guide_summary;
            TextView fnaticGuideSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fnaticGuideSummary == null) {
                break missingId;
            }

            id = R.id.focus_guide_title;
            TextView focusGuideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (focusGuideTitle == null) {
                break missingId;
            }

            id = R.id.iv_block_calls;
            ImageView ivBlockCalls = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlockCalls == null) {
                break missingId;
            }

            id = R.id.iv_focus_logo;
            ImageView ivFocusLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFocusLogo == null) {
                break missingId;
            }

            id = R.id.layout_focus_item;
            LinearLayout layoutFocusItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFocusItem == null) {
                break missingId;
            }

            id = R.id.start_button;
            COUIButton startButton = (COUIButton) ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed, so a missing child is reported
            // before a root that is not a LinearLayout fails here with a ClassCastException.
            LinearLayout toolFocusGuide = (LinearLayout) rootView;

            return new LayoutFocusModeBinding((LinearLayout) rootView, cbDontShowAgain,
                    fnaticGuideSummary, focusGuideTitle, ivBlockCalls, ivFocusLogo, layoutFocusItem,
                    startButton, toolFocusGuide);
        }
        // Reached only through a break. Lookups stop at the first null, so when several views are
        // missing only the first one in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
