package com.platform.usercenter.uws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.platform.usercenter.uws.R;
import com.platform.usercenter.uws.util.UwsNoNetworkUtil;

/**
 * Over a web page while it loads ("loading"), and in its place when it fails (the failure's
 * message; a tap retries). Hidden once the page is there.
 */
public class UwsNetStatusErrorView extends FrameLayout {
    private final TextView mText;
    private boolean mLoading;
    private OnClickListener mOnClickListener;

    public UwsNetStatusErrorView(Context context) {
        this(context, null);
    }

    public UwsNetStatusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(getResources().getColor(R.color.uws_error_text));
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnClickListener(v -> {
            // A tap retries only a failed load, not one still running.
            if (!mLoading && mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void startLoading() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        mText.setText(R.string.uws_loading);
        setVisibility(VISIBLE);
    }

    public void endLoading() {
        endLoading(true, -1);
    }

    /** Hides the view, or (isHide false) shows the failure of the given code. */
    public void endLoading(boolean isHide, int errorCode) {
        mLoading = false;
        if (isHide) {
            setVisibility(GONE);
            return;
        }
        mText.setText(UwsNoNetworkUtil.getNetStatusMessage(getContext(), UwsNoNetworkUtil.getDeviceNetStatus(getContext())));
        setVisibility(VISIBLE);
    }

    public void onDestroy() {
        mOnClickListener = null;
    }
}
