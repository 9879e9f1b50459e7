package com.platform.usercenter.ac.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.platform.usercenter.account.R;
import com.platform.usercenter.support.glide.GlideManager;

/** A round picture loaded from a URL, the default avatar until it comes (or without one). */
public class CircleNetworkImageView extends AppCompatImageView {
    public CircleNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, int size) {
        GlideManager.getInstance().setCircularImage(this, url, true, size / 2, R.drawable.ac_ui_icon_avatar_default, false);
    }
}
