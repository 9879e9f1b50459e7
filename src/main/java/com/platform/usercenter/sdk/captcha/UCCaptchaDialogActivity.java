/*
 * Shows the captcha web view in a dialog-style layout sized from a DialogSize passed in the
 * launching Intent. It reports cancel, success and failure through result methods inherited from
 * UCCaptchaVerifyActivity. initView sets the layout, computes sizes through initData, wires the
 * cancel button and adds the view from UCVerifyCaptcha with this activity as its listener. The
 * size is kept in the saved instance state when the activity is recreated.
 */
package com.platform.usercenter.sdk.captcha;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 验证码activity
 */
@Deprecated
public class UCCaptchaDialogActivity extends UCCaptchaVerifyActivity implements UCVerifyCaptcha.UCCaptchaVerifyLisenter {
    private static final String KEY_SAVEINSTANCE_DIALOGSIZE = "SAVEINSTANCE_DIALOGSIZE";
    private CaptchaPageResponse.DialogSize mDialogSize;

    private void initData() {
        mDialogSize = getIntent().getParcelableExtra("EXTRA_CAPTCHA_DIALOG_SIZE");
        if (mDialogSize == null)
            mDialogSize = new CaptchaPageResponse.DialogSize();
        // Sizes from the Intent are scaled by display density. A height of zero or less falls back
        // to the default dimension, and a width of zero or less falls back to the full screen
        // width. Example: dialogHeight 300 at density 2.0 becomes 600 px, and dialogWidth 0
        // becomes widthPixels.
        if (mDialogSize.dialogHeight <= 0)
            mDialogSize.dialogHeight = getResources().getDimensionPixelOffset(R.dimen.captcha_dialog_height_default);
        else
            mDialogSize.dialogHeight = (int) (mDialogSize.dialogHeight * getResources().getDisplayMetrics().density);
        if (mDialogSize.dialogWidth <= 0)
            mDialogSize.dialogWidth = getResources().getDisplayMetrics().widthPixels;
        else
            mDialogSize.dialogWidth = (int) (mDialogSize.dialogWidth * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void initView(String htmlPage, int offset) {
        setContentView(R.layout.widget_uc_captcha_dialog_layout);
        // Must run before getCaptchaView, which reads mDialogSize.dialogHeight.
        initData();
        findViewById(R.id.tv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCancelResult();
            }
        });
        RelativeLayout rlWebContainer = (RelativeLayout) findViewById(R.id.web_container);
        // This activity is passed as the listener, so the view's outcomes arrive at
        // onVerifySuccess and onVerifyFail below.
        View verifycaptchView = UCVerifyCaptcha.getVerifyCaptcha().getCaptchaView(this, htmlPage, mDialogSize.dialogHeight, this);
        rlWebContainer.addView(verifycaptchView);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mDialogSize = savedInstanceState.getParcelable(KEY_SAVEINSTANCE_DIALOGSIZE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable(KEY_SAVEINSTANCE_DIALOGSIZE, mDialogSize);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onVerifyFail() {
        sendFailResult();
    }

    @Override
    public void onVerifySuccess(String ticket) {
        sendSuccessResult(ticket);
    }
}
