/*
 * Wraps a checkbox and a text view that the page owns. The constructor lays out the default
 * wording, and setDisplayStrategy can replace it later. Each call builds a new spannable with one
 * clickable span per term and sets a LinkTouchMovementMethod to drive the taps. Callers check
 * isChecked before going on and call playAnimationShake otherwise.
 */
package com.platform.usercenter.widget;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.platform.usercenter.account.R;
import com.platform.usercenter.support.ui.ModeMenuContainerActivity;

/**
 * The sign-up's agreement line: a box to tick and the text whose two terms open the privacy policy
 * and the user agreement. A sign-up goes on only with the box ticked; else the box shakes.
 */
public class ServiceAndPrivacyCheckboxView {
    private final COUICheckBox mCheckBox;
    private final Activity mActivity;
    private final TextView mText;

    public ServiceAndPrivacyCheckboxView(Activity activity, COUICheckBox checkBox, TextView text) {
        mCheckBox = checkBox;
        mActivity = activity;
        mText = text;
        setDisplayStrategy(new DisplayStrategy(activity.getString(R.string.ac_ui_third_set_pwd_head_read_agree)));
    }

    /** Lays the line out in the strategy's wording (its %1$s the privacy policy, %2$s the user agreement). */
    public void setDisplayStrategy(DisplayStrategy strategy) {
        Activity activity = mActivity;
        TextView text = mText;
        String privacy = activity.getString(R.string.ac_ui_uc_privacy_term);
        String terms = activity.getString(R.string.ac_ui_activity_registration_title);
        String line = String.format(strategy.format, privacy, terms);
        int color = ContextCompat.getColor(activity, R.color.account_color_privacy_help);
        int pressed = ContextCompat.getColor(activity, R.color.color_preference_jump_status_color);
        SpannableString spannable = new SpannableString(line);
        // lastIndexOf picks the term's final occurrence, so when the wording holds the term twice
        // only the last one is linked. A term missing from the wording gives -1, and setSpan then
        // throws.
        int start = line.lastIndexOf(privacy);
        spannable.setSpan(new TouchableSpan(color, pressed) {
            @Override
            public void onClick(@NonNull View widget) {
                ModeMenuContainerActivity.startPrivacyTermPage(activity);
            }
        }, start, start + privacy.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        start = line.lastIndexOf(terms);
        spannable.setSpan(new TouchableSpan(color, pressed) {
            @Override
            public void onClick(@NonNull View widget) {
                ModeMenuContainerActivity.startUserTermPage(activity);
            }
        }, start, start + terms.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the selection that LinkTouchMovementMethod sets over the
        // pressed span, so the pressed colour of TouchableSpan is the only feedback.
        text.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));
        text.setText(spannable);
        // Without this movement method the spans receive no touches and never click.
        text.setMovementMethod(new LinkTouchMovementMethod());
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    public void playAnimationShake() {
        // Shifts the box sideways through 0, 12, -12, 8, -8 and back to 0 pixels over 400 ms, so
        // it ends where it started.
        ObjectAnimator.ofFloat(mCheckBox, "translationX", 0, 12, -12, 8, -8, 0).setDuration(400).start();
    }

    /** The line's wording. */
    public static class DisplayStrategy {
        final String format;

        public DisplayStrategy(String format) {
            this.format = format;
        }
    }
}
