/*
 * Chooses the verification strategy from the session's operate type and passes every collaborator
 * on to it. createInstance reads operateType from the business param config in sessionViewModel.
 * "VERIFY_TYPE" gives a VerifyStrategy, "COMPLETE_TYPE" gives a CompleteStrategy, and any other
 * value, including a missing config, gives null.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Messenger
import androidx.fragment.app.Fragment
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import java.lang.ref.SoftReference

object SelectVerifyTypeStrategyFactory {
    /**
     * Callers must handle a null return for an unknown or missing operate type.
     */
    fun createInstance(
        hostFragment: Fragment, messenger: Messenger?, webViewObserver: WebViewObserver,
        verifySysBasicViewModel: VerifySysBasicViewModel, sessionViewModel: SessionViewModel,
        captchaObserver: VerifyCaptchaObserver?
    ): IStrategyType? {
        // hostFragment is still strongly held by this call, so get() on the next line returns it.
        val fragmentSoftReference = SoftReference(hostFragment)
        val fragment = fragmentSoftReference.get()
        val operateType: String? = sessionViewModel.mVerifyBusinessParamConfig?.operateType
        // The match is exact and case-sensitive: for example, "verify_type" falls through to the
        // final null.
        return if ("VERIFY_TYPE" == operateType) {
            fragment?.let {
                VerifyStrategy(
                    it,
                    messenger,
                    webViewObserver,
                    verifySysBasicViewModel,
                    sessionViewModel,
                    captchaObserver
                )
            }
        } else if ("COMPLETE_TYPE" == operateType) {
            fragment?.let {
                CompleteStrategy(
                    it,
                    messenger,
                    webViewObserver,
                    verifySysBasicViewModel,
                    sessionViewModel,
                    captchaObserver
                )
            }
        } else null
    }
}
