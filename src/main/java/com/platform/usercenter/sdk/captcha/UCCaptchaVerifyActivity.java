/*
 * Host activity for a captcha that another component launches with an HTML page, a dialog type and
 * a Messenger in the intent extras. onCreate checks these extras and then calls initView, which
 * subclasses override to present the captcha differently. Each outcome is wrapped in a
 * UCCaptchaVerifyResult and passed to sendResult: a token on success, or a failure for check
 * errors, parameter errors and cancels from the back, home or up button. sendResult messages the
 * caller and then finishes. A home-key listener is registered between onStart and onStop only when
 * the launching intent asks for it.
 */
package com.platform.usercenter.sdk.captcha;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garberex.appcompat.theme.b_2;

public class UCCaptchaVerifyActivity extends AppCompatActivity implements HomeKeyDispacherHelper.HomeKeyDispatcherListener {

    private static final String TAG = "UCCaptchaVerifyActivity";
    /**
     * The caller's channel for results, set in onCreate and cleared in onDestroy; while it is
     * null, results are dropped but the activity still finishes.
     */
    private Messenger mRemoteMessenger;

    private HomeKeyDispacherHelper mHomeKeyDispatcherHelper;

    public static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x10;

    /**
     * The default presentation embeds the captcha directly in the content view with a fixed height
     * of 1920 and a listener that forwards to the send methods.
     */
    protected void initView(String html, int dialogType){
        Activity context = this;
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View captchaView = UCVerifyCaptcha.getVerifyCaptcha()
                .getCaptchaView(context, html, 1920,
                        new UCVerifyCaptcha.UCCaptchaVerifyLisenter(){
                            @Override
                            public void onVerifyFail() {
                                sendFailResult();
                            }

                            @Override
                            public void onVerifySuccess(String token) {
                                sendSuccessResult(token);
                            }
                        });
        layout.addView(captchaView);
        setContentView(layout);
    }

    /**
     * super runs first, then the cancel result is sent, and sendResult finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendCancelResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //主题切换
        b_2.j().b(this);
        // The system bar flags are applied only above API 23.
        if (Build.VERSION.SDK_INT > 23)
        {
            final View decorView = getWindow().getDecorView();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT);
        }
        try{
            Intent intent = getIntent();
            // The helper exists only when this extra is true; onStart and onStop check it for
            // null.
            if(intent.getBooleanExtra("EXTRA_CAPTCHA_HOMEKEY_2_FINISH", false)){
                mHomeKeyDispatcherHelper = new HomeKeyDispacherHelper(this);
            }
            mRemoteMessenger = intent.getParcelableExtra("EXTRA_CALLBACK_MESSENGER");
            final String html = intent.getStringExtra("EXTRA_CAPTCHA_HTML");
            int dialogType = intent.getIntExtra("dialog_type",0);
            // A missing messenger or empty HTML ends at once with a parameter error. With a null
            // messenger nothing is delivered, but the activity still finishes.
            if(mRemoteMessenger == null || TextUtils.isEmpty(html)){
                UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
                result.success = false;
                result.failReson = "CAPTCHA_VERIFY_FAIL_REASON_PARAM_ERROR";
                sendResult(result);
                return;
            }
            initView(html, dialogType);
        }catch (Exception e){
            Log.e(TAG, "catch exception:" + e.toString());
            sendFailResult();
        }
    }

    @Override
    protected void onDestroy() {
        UCVerifyCaptcha.onDestory();
        // Dropping the messenger stops results from being sent after destruction.
        mRemoteMessenger = null;
        super.onDestroy();
    }

    @Override
    public void onHomeKeyPress() {
        sendCancelResult();
    }

    /**
     * The up button also reports a cancel and still lets the superclass handle the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            sendCancelResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mHomeKeyDispatcherHelper != null) {
            mHomeKeyDispatcherHelper.registerHomeKeyPress(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mHomeKeyDispatcherHelper != null) {
            mHomeKeyDispatcherHelper.unRegisterHomeKeyPress(this);
        }
    }

    protected void sendCancelResult(){
        UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
        result.success = false;
        result.failReson = "CAPTCHA_VERIFY_FAIL_REASON_CANCLE";
        sendResult(result);
    }

    protected void sendFailResult(){
        UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
        result.success = false;
        result.failReson = "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR";
        sendResult(result);
    }

    /**
     * Sends the result as a pooled Message whose code is 111 and whose obj is the result, then
     * always finishes, even when the messenger is null or the send throws a RemoteException, which
     * is only logged.
     */
    protected void sendResult(UCVerifyCaptcha.UCCaptchaVerifyResult result){
        Message msg = Message.obtain();
        msg.what = 111;
        msg.obj = result;
        try{
            if(mRemoteMessenger != null) {
                mRemoteMessenger.send(msg);
            }
        }catch(RemoteException e){
            Log.e(TAG, "catch exception:" + e.toString());
        }
        finish();
    }

    /**
     * A success carries the token in the result field and leaves failReson unset.
     */
    protected void sendSuccessResult(String token){
        UCVerifyCaptcha.UCCaptchaVerifyResult result =  new UCVerifyCaptcha.UCCaptchaVerifyResult();
        result.success = true;
        result.result = token;
        sendResult(result);
    }
}
