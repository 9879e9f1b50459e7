/*
 * A preference row with one save button. mEnable, set by setbuttonEnable or setTitle, is applied
 * to the button on each bind, and a click on the button is passed to the listener from
 * setOnItemClickListener. Both setters call notifyChanged so the row rebinds and the button picks
 * up the new state.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.preference.PreferenceViewHolder;

import com.garberex.appcompat.preference.COUIPreference;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.support.widget.SuitableFontButton;

import androidx.annotation.NonNull;

public class ModifyPwdButtonPreference extends COUIPreference {

    private OnItemClickListener onItemClickListener;
    /**
     * Starts false, so the button is disabled until a setter turns it on.
     */
    private boolean mEnable = false;


    public ModifyPwdButtonPreference(Context context) {
        super(context);
        init();

    }

    public ModifyPwdButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModifyPwdButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutResource(R.layout.layout_preference_modify_pwd);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Button saveBtn = (SuitableFontButton) holder.findViewById(R.id.save_btn);
        saveBtn.setEnabled(mEnable);
        // The listener is read at click time, so one set after binding still gets clicks; it has
        // to be non-null by then.
        saveBtn.setOnClickListener(view -> onItemClickListener.onClick());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onClick();
    }


    public void setTitle(boolean enable) {
        this.mEnable = enable;
        // notifyChanged triggers a rebind, which is where mEnable reaches the button.
        notifyChanged();
    }

    public void setbuttonEnable(boolean enable){
        this.mEnable = enable;
        notifyChanged();
    }
}
