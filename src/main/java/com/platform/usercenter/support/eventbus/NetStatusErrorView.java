/*
 * A RelativeLayout that switches between a loading layout and an error or empty layout, choosing
 * text from an error code and, by OS version code, either a vector drawable, a static image or an
 * animation view. The view's tag holds a Boolean "finished" flag: startLoading sets it false and
 * every endLoading path sets it true, and isLoading reads it back. Clicks go through a wrapper
 * that starts loading and calls the caller's listener, and while attached, network-change events
 * from EventBus re-run that wrapper after a short delay. The child views are looked up in
 * onFinishInflate, so that must run before any loading method is called.
 */
package com.platform.usercenter.support.eventbus;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RawRes;

import com.garberex.appcompat.progressbar.COUICircleProgressBar;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.utils.WebViewNoNetworkUtil;
import com.platform.usercenter.webview.NetUtil;

import gd.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetStatusErrorView extends RelativeLayout {

    private Context mContext;
    private TextView mErrorOperate;
    private ImageView mStatusImg;
    private EffectiveAnimationView mStatusImgAnim;
    private EffectiveAnimationView mLoadingImgAnim;
    private Button mSettingBtn;
    private LinearLayout mErrorLayout;
    private LinearLayout mLoadingLayout;
    private View.OnClickListener mOnClickListener;

    /**
     * Re-checks the listener, clickability and visibility at run time, because the view may have
     * started loading, been hidden or been destroyed during the delay. Calling the wrapper
     * listener starts loading and retries just as a user click would.
     */
    private final Runnable mNetChangeTask = new Runnable() {
        @Override
        public void run() {
            if (mOnClickListener != null && isClickable()
                    && getVisibility() == View.VISIBLE) {
                mOnClickListener.onClick(NetStatusErrorView.this);
            }
        }
    };

    public NetStatusErrorView(Context context) {
        super(context);
        mContext = context;
    }

    public NetStatusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * isHide is not read here; the public overloads only reach this method when isHide is false.
     * The view is left clickable and visible, so a tap can retry.
     */
    private void endLoadingInner(final boolean isHide, int errorCode, String errorMsg) {
        setBackgroundResource(R.color.usercenter_ui_color_fafafa_no_night);
        // In airplane mode, code 3 becomes 0. It then gets the code-0 message and the no-content
        // visuals instead of the no-connection ones.
        if (errorCode == 3) {
            if (WebViewNoNetworkUtil.isAirplaneMode(mContext)) {
                errorCode = 0;
            }
        }
        if (errorCode == 2) {
            mSettingBtn.setText(R.string.network_status_tips_authenticate);
            mSettingBtn.setVisibility(VISIBLE);
        } else {
            mSettingBtn.setVisibility(GONE);
        }
        // An empty message falls back first to the text NetUtil derives from the code, then to the
        // fixed no-connect string if that is empty too.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = NetUtil.getNetStatusMessage(getContext(), errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            mErrorOperate.setText(errorMsg);
        } else {
            mErrorOperate.setText(R.string.network_status_tips_no_connect);
        }
        setClickable(true);
        setVisibility(VISIBLE);
        mErrorLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        if (isAboveOs12()) {
            mLoadingImgAnim.l();
        }
        endLoadingInnerByCode(errorCode);
    }


    private void endLoadingInnerByCode(int errorCode) {
        AnimatedVectorDrawable drawable = null;
        // Codes 1 and 3 pick the no-connection visuals and every other code, including -1, picks
        // no-content. On an OS code below 23 a drawable is used, otherwise a raw animation plays.
        if (errorCode == 3 || errorCode == 1) {
            if (!isAboveOs12()) {
                drawable = getNoConnectDrawable();
            } else {
                playAnimation(R.raw.nx_no_connection);
            }
        } else {
            if (!isAboveOs12()) {
                drawable = getNoContentDrawable();
            } else {
                playAnimation(R.raw.nx_no_content);
            }
        }
        // drawable stays null when Version.hasR() is false; the getter has then already set a
        // static image, so nothing is started.
        if (drawable != null) {
            mStatusImg.setImageDrawable(drawable);
            drawable.start();
        }
    }

    private AnimatedVectorDrawable getNoConnectDrawable() {
        AnimatedVectorDrawable drawable = null;
        if (Version.hasR()) {
            drawable = (AnimatedVectorDrawable) mContext.getDrawable(R.drawable.vector_no_connection);
        } else {
            mStatusImg.setImageResource(R.drawable.icon_net_error);
        }
        return drawable;
    }

    private AnimatedVectorDrawable getNoContentDrawable() {
        AnimatedVectorDrawable drawable = null;
        if (Version.hasR()) {
            drawable = (AnimatedVectorDrawable) mContext.getDrawable(R.drawable.vector_no_content);
        } else {
            mStatusImg.setImageResource(R.drawable.icon_empty);
        }
        return drawable;
    }

    private boolean isAboveOs12() {
        // Example: an OS version code of 23 returns true and 22 returns false. This choice also
        // decides which views onFinishInflate makes visible.
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    private void playAnimation(@RawRes int resId) {
        mStatusImgAnim.setAnimation(resId);
        mStatusImgAnim.B();
    }

    /**
     * The Boolean is stored as the view's own tag, so anything else calling setTag on this view
     * would replace the flag.
     */
    private void setFinishTag(Boolean isFinish) {
        setTag(isFinish);
    }

    /**
     * Does nothing for null or empty text, so the view keeps whatever state it had.
     * endLoadingWithShowEmpty hides the view first, so with empty text it simply stays hidden.
     */
    private void showEmptyLayout(String text) {
        if (!TextUtils.isEmpty(text)) {
            mErrorOperate.setText(text);
            setVisibility(VISIBLE);
            mSettingBtn.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
            if (isAboveOs12()) {
                mLoadingImgAnim.l();
            }
            mErrorLayout.setVisibility(VISIBLE);
            if (isAboveOs12()) {
                UCLogUtil.d("mStatusImgAnim.playAnimation()1");
                mStatusImgAnim.setAnimation(R.raw.nx_no_content);
                mStatusImgAnim.B();

            } else {
                if (Version.hasR()) {
                    AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) mContext.getDrawable(R.drawable.vector_no_content);
                    mStatusImg.setImageDrawable(drawable);
                    if (drawable != null) {
                        drawable.start();
                    }
                } else {
                    mStatusImg.setImageResource(R.drawable.icon_empty);
                }
            }
        }
    }


    public void endLoading() {
        endLoading(true, -1);
    }

    /**
     * A resId of 0 or below only hides the view; a positive id shows the empty layout with that
     * string.
     */
    public void endLoadingWithShowEmpty(int resId) {
        endLoading(true, -1);
        if (resId > 0) {
            showEmptyLayout(mContext.getString(resId));
        }
    }

    public Boolean getFinishTag() {
        return (Boolean) getTag();
    }

    public boolean isLoading() {
        // Unboxes the tag; the tag is set to true in onFinishInflate, so the view starts out not
        // loading.
        return !getFinishTag();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The dispatcher instance is fetched before registering, ahead of the first
        // NetStateChangeEvent this view may receive.
        DeviceStatusDispatcher.getInstance(getContext());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Also runs on detach, so re-attaching registers again in onAttachedToWindow. Clearing
     * mOnClickListener makes pending retries and later network events do nothing, though the
     * wrapper given to the superclass stays set.
     */
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //解除资源引用
        mOnClickListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        onDestroy();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mErrorOperate = (TextView) this.findViewById(R.id.error_operate);
        mErrorLayout = (LinearLayout) this.findViewById(R.id.empty_layout);
        mLoadingLayout = (LinearLayout) this.findViewById(R.id.error_loading_view);
        mStatusImg = Views.findViewById(mErrorLayout, R.id.status_img);
        COUICircleProgressBar statusProgressBar = Views.findViewById(mLoadingLayout, R.id.error_loading_progress);
        mStatusImgAnim = Views.findViewById(mErrorLayout, R.id.status_img_anim);
        mLoadingImgAnim = Views.findViewById(mLoadingLayout, R.id.error_loading_progress_anim);
        // With an OS code of 23 or higher the animation views replace the static image and the
        // progress bar. Otherwise the reverse applies.
        if (isAboveOs12()) {
            mStatusImg.setVisibility(GONE);
            mStatusImgAnim.setVisibility(VISIBLE);
            statusProgressBar.setVisibility(GONE);
            mLoadingImgAnim.setVisibility(VISIBLE);
            // When this check is true, the status animation is drawn at half alpha and the night
            // loading animation is used.
            if (com.garberex.appcompat.darkmode.b_2.b(getContext())) {
                mStatusImgAnim.setAlpha(0.5f);
                mLoadingImgAnim.setAnimation(R.raw.diff_ac_nx_loading_night);
            } else {
                mStatusImgAnim.setAlpha(1.0f);
                mLoadingImgAnim.setAnimation(R.raw.diff_ac_nx_loading);
            }
        } else {
            mStatusImg.setVisibility(VISIBLE);
            mStatusImgAnim.setVisibility(GONE);
            statusProgressBar.setVisibility(VISIBLE);
            mLoadingImgAnim.setVisibility(GONE);
        }
        mSettingBtn = (Button) this.findViewById(R.id.empty_setting_btn);
        mSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewNoNetworkUtil.onClickLoginBtn(mContext);
            }
        });
        // Marks the view as finished, so the first startLoading is not skipped.
        setFinishTag(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(NetStateChangeEvent event) {
        // Only an event with a network present, a wrapped listener and a clickable, visible view
        // schedules a retry. The view is clickable only while an error is shown.
        if (event != null && !event.isNoneNet() && mOnClickListener != null && isClickable()
                && getVisibility() == View.VISIBLE) {
            // Removing the pending task first collapses a burst of events into one retry, 100 ms
            // after the last event.
            removeCallbacks(mNetChangeTask);
            // 网络恢复后延迟100ms自动重试
            postDelayed(mNetChangeTask, 100);
        }
    }

    public void setErrorContent(String value) {
        if (!TextUtils.isEmpty(value)) {
            mErrorOperate.setText(value);
        }
    }

    public void setErrorOperate(int resId) {
        mErrorOperate.setText(resId);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The wrapper is stored in mOnClickListener so the network retry task can call the same
        // path a tap uses.
        mOnClickListener = null;
        super.setOnClickListener(
                mOnClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores clicks while loading. Otherwise it switches to the loading
                        // layout before the caller's listener runs, so repeated taps do not start
                        // a second load.
                        if (listener != null && !isLoading()) {
                            startLoading();
                            listener.onClick(view);
                        }
                    }
                }
        );
    }

    public void setPaddingTop(int padding) {
        mErrorLayout.setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
        mLoadingLayout.setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
    }

    public void startLoading() {
        // Returns early when already loading, so visibility, clickability and the animation are
        // left untouched.
        if (isLoading()) {
            return;
        }
        setVisibility(VISIBLE);
        setFinishTag(false);
        // Not being clickable blocks taps and network-triggered retries until an endLoading call.
        setClickable(false);
        mErrorLayout.setVisibility(GONE);
        mLoadingLayout.setVisibility(VISIBLE);
        if (isAboveOs12()) {
            mLoadingImgAnim.B();
        }
    }

    public void endLoading(String errorMsg) {
        endLoading(false, -1, errorMsg);
    }

    private void endLoading(final boolean isHide, int errorCode, String errorMsg) {
        // Hiding skips the error layout entirely. In both branches the finished flag is set
        // afterwards, so the next click or startLoading can proceed.
        if (isHide) {
            setClickable(false);
            setVisibility(GONE);
        } else {
            endLoadingInner(isHide, errorCode, errorMsg);
        }
        setFinishTag(true);
    }

    public void endLoading(final boolean isHide, int errorCode) {
        // The empty message makes endLoadingInner derive its text from errorCode.
        endLoading(isHide, errorCode, "");
    }

    public void endLoadingWithShowEmpty(String text) {
        endLoading(true, -1);
        showEmptyLayout(text);
    }
}
