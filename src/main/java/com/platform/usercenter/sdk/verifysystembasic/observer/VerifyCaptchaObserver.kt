/*
 * Launches a captcha dialog for a fragment and hands its outcome back as a fragment result.
 * startCaptcha parses the page JSON and starts the dialog with a handler that has this object as
 * its callback. handleMessage keeps the reply in mResult. On the next onResume of the observed
 * lifecycle, the reply becomes a string in a Bundle, posted through the parent fragment manager
 * under mResultKey, and is then cleared. The object must be added as a lifecycle observer, or no
 * result is ever posted.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.sdk.captcha.CaptchaPageResponse
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * 验证码生命周期管理
 */
class VerifyCaptchaObserver(private val mTargetFragment: Fragment?) : DefaultLifecycleObserver, Handler.Callback {

    companion object {
        private val TAG = VerifyCaptchaObserver::class.java.canonicalName
    }

    /** The fragment result the answer goes under: the account pages' own key. */
    private var mResultKey = CAPTCHA_RESULT

    /** The account pages' form: their answer comes as "captcha_result". */
    constructor(targetFragment: Fragment?, type: Int) : this(targetFragment) {
        mResultKey = "captcha_result"
    }

    private var mWeakHandler: WeakHandler? = null
    /**
     * Holds the reply between the dialog's message and the next onResume; null means there is
     * nothing to send.
     */
    private var mResult: UCVerifyCaptcha.UCCaptchaVerifyResult? = null

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 111) {
            mResult = msg.obj as UCVerifyCaptcha.UCCaptchaVerifyResult
        }
        // Returning false leaves the message unconsumed, so the handler's own handling can still
        // run.
        return false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mWeakHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        // The reply is sent only when the fragment resumes, once the dialog activity has left.
        if (mResult != null) {
            val bundle = Bundle()
            if (mResult!!.success) {
                UCLogUtil.i(TAG, "mResult is true")
                bundle.putString(mResultKey, mResult!!.result)
            } else {
                UCLogUtil.i(TAG, "mResult is false")
                // The cancel reason is passed through as it is. Any other failure, including a
                // null reason, becomes CAPTCHA_FAIL.
                if ("CAPTCHA_VERIFY_FAIL_REASON_CANCLE".equals(mResult?.failReson, ignoreCase = true)) {
                    bundle.putString(mResultKey, mResult!!.failReson)
                } else {
                    bundle.putString(mResultKey, CAPTCHA_FAIL)
                }
            }
            mTargetFragment?.parentFragmentManager?.setFragmentResult(mResultKey, bundle)
            // Clearing the reply stops a later resume from posting the same result again.
            mResult = null
        }
    }

    /**
     * 开始验证码
     */
    fun startCaptcha(captchaHtml: String?) {
        if (mWeakHandler == null) {
            mWeakHandler = WeakHandler(this)
        }
        val captchaHtmlEntity = CaptchaPageResponse.parserJson(captchaHtml)
        if (captchaHtmlEntity != null) {
            // Throws if the observer was built with a null fragment.
            UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(
                mTargetFragment!!.requireContext(), mWeakHandler?.handler, captchaHtmlEntity.dialogSize, captchaHtmlEntity.html, true
            )
        } else {
            UCLogUtil.e(TAG, "captchaHtmlEntity is null check CaptchaHTML content")
        }
    }

}
