/*
 * A preference item that keeps its base-class behaviour but, on every bind, replaces the row
 * background with the group-list selector drawable, so recycled rows get it too.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.garberex.appcompat.preference.COUIPreference;
import com.platform.usercenter.account.userinfo.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColorNearPreference extends COUIPreference {
    public ColorNearPreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Set after super.onBindViewHolder so it replaces whatever background the base binding
        // applied.
        holder.itemView.setBackgroundResource(R.drawable.ac_group_list_selector_item);
    }

    public ColorNearPreference(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorNearPreference(@NonNull Context context) {
        super(context);
    }
}
