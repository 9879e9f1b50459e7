/*
 * A preference header that shows one online device. setDevicesResult stores the device and calls
 * notifyChanged, which leads to a rebind. onBindViewHolder then loads the device's model image
 * into the icon through GlideManager and writes the device name into the title. Until a device is
 * set, the header layout is bound with neither view filled in.
 */
package com.platform.usercenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.garberex.appcompat.preference.COUIPreference;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.OnlineBean;
import com.platform.usercenter.support.glide.GlideManager;

import androidx.annotation.NonNull;

public class DeviceHeaderImagePreference extends COUIPreference {

    private OnlineBean.OnlineDevicesResult mDevicesResult;

    public DeviceHeaderImagePreference(Context context) {
        super(context);
        init();
    }

    public DeviceHeaderImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeviceHeaderImagePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Called from every constructor, so the header layout is used whichever constructor
        // inflation picks.
        setLayoutResource(R.layout.layout_preference_device_detail_header);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView icon = (ImageView) holder.findViewById(R.id.icon);
        TextView titleView = (TextView) holder.findViewById(R.id.title);
        if (mDevicesResult != null) {
            // A device counts as APK only when its type equals "APK" exactly; TextUtils.equals
            // also accepts a null type.
            boolean isApk = TextUtils.equals("APK", mDevicesResult.getDeviceType());
            GlideManager.getInstance().loadView(getContext(), mDevicesResult.getModelUrl(), 0, 0, icon, 5);
            String deviceName = mDevicesResult.getDeviceName();
            // Only a local device of type APK gets the formatted title that embeds its name; every
            // other device shows the bare name.
            if (mDevicesResult.isLocalDevice() && isApk) {
                titleView.setText(getContext().getString(R.string.ac_userinfo_preference_online_device_title_format, deviceName));
            } else {
                titleView.setText(deviceName);
            }
        }

    }

    public void setDevicesResult(OnlineBean.OnlineDevicesResult devicesResult) {
        this.mDevicesResult = devicesResult;
        // Triggers a rebind so the new device appears in the header.
        notifyChanged();
    }
}
