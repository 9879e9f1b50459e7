package com.platform.usercenter.sdk.verifysystembasic.biometric

import com.platform.usercenter.sdk.verifysystembasic.utils.Constant
import com.platform.usercenter.sdk.verifysystembasic.utils.RefInvokeUtil

/**
 * Which face-check SDK the app carries: the optional wrapper modules are probed by class name,
 * Ali's first; "" when neither is there.
 */
object AuthenticateUtil {
    const val ALI_YUN = "ALI_YUN"
    const val TENCENT_YUN = "TENCENT_YUN"

    @JvmStatic
    fun getFaceSupplier(): String = when {
        RefInvokeUtil.createObject(Constant.ALI_FACE_TASK_CLASS_PATH) != null -> ALI_YUN
        RefInvokeUtil.createObject(Constant.TENCENT_FACE_TASK_CLASS_PATH) != null -> TENCENT_YUN
        else -> ""
    }
}
