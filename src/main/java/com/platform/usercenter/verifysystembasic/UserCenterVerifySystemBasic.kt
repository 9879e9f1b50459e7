package com.platform.usercenter.verifysystembasic

import com.heytap.webview.extension.activity.StyleRegister
import com.heytap.webview.extension.fragment.MelvoMexFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicMelvoMexFragment
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.AliMetaInfoExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.FaceSDKExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSupportCountryExecutor

/**
 * The verify system's registrations with the web extension, as its annotation processor lists
 * them: the page style of its @ActivityRoute fragment and its @JsApi handlers (product verify_sys).
 */
class UserCenterVerifySystemBasic {

    object GeneratedRegister {
        @JvmStatic
        fun init() {
            StyleRegister.register(VerifySysBasicMelvoMexFragment::class.java)
            MelvoMexFragment.registerJsApi(FaceSDKExecutor::class.java)
            MelvoMexFragment.registerJsApi(AliMetaInfoExecutor::class.java)
            MelvoMexFragment.registerJsApi(GetSupportCountryExecutor::class.java)
        }
    }
}
