/*
 * Shows one preference row from a custom layout whose text view carries a forget-password title
 * and passes taps to a listener set by the caller. The title starts from a string resource.
 * setTitle replaces it and calls notifyChanged so the row is bound again, and every bind writes
 * the text and the click handler onto the view again.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.garberex.appcompat.preference.COUIPreference;

import androidx.annotation.NonNull;

public class UserForgetPwdPreference extends COUIPreference {
    private OnItemClickListener onItemClickListener;

    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * usable here.
     */
    private String mTitle = getContext().getResources().getString(com.platform.usercenter.account.userinfo.R.string.login_forget_password);

    public UserForgetPwdPreference(Context context) {
        super(context);
        init();
    }

    public UserForgetPwdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserForgetPwdPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must contain tv_orget_pwd, which onBindViewHolder looks up on every bind.
        setLayoutResource(com.platform.usercenter.account.userinfo.R.layout.layout_preference_forget_pwd);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView tvForgetPwd = (TextView) holder.findViewById(com.platform.usercenter.account.userinfo.R.id.tv_orget_pwd);
        tvForgetPwd.setText(mTitle);
        // The click calls the listener with no check, so setOnItemClickListener must run before
        // the row can be tapped.
        tvForgetPwd.setOnClickListener(v -> {
            onItemClickListener.onClick();
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyChanged();
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
