/*
 * Answers a web page's JS API call with environment data collected by the Ali face verify SDK,
 * returned as JSON under meta_data. The class is registered under the CALL_MATA_TASK method and
 * PRODUCT, with a security annotation of permission type 3 and score 60. executeDate reads the
 * data through the fragment's activity and passes the object to invokeSuccess.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webview.extension.jsapi.JsApiCallback
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiArguments
import com.platform.usercenter.sdk.verifysystembasic.utils.RefInvokeUtil
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysMelvoMexConstant.CALL_MATA_TASK
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysMelvoMexConstant.PRODUCT
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.IUwsFragmentInterface
import com.platform.usercenter.uws.core.UwsBaseExecutor
import com.platform.usercenter.uws.data.annotation.UwsSecurityExecutor
import com.usercenter.alifaceverify.AliFaceVerifyWrapper

import org.json.JSONObject

private const val META_TAG = "AliMetaInfoExecutor"

private const val KEY_META_DATA = "meta_data"

/**
 * 获取阿里sdk 采集环境数据
 */
@JsApi(method = CALL_MATA_TASK, product = PRODUCT)
@UwsSecurityExecutor(
    permissionType = 3,
    score = 60
)
class AliMetaInfoExecutor : UwsBaseExecutor() {
    override fun executeDate( fragment: IUwsFragmentInterface,  apiArguments: JsApiArguments?,  callback: JsApiCallback?) {
        try {
            UCLogUtil.i(META_TAG, "$META_TAG done setResult")
            // Starts empty, so the page still gets a success reply with an empty meta_data when
            // the wrapper can't be created.
            var metaData = ""
            // the Ali face verify module is optional, so probe for it by reflection first
            if (RefInvokeUtil.createObject("com.usercenter.alifaceverify.AliFaceVerifyWrapper") != null) {
                metaData = AliFaceVerifyWrapper.initAliMetaData(fragment.activity)
            }
            val map = JSONObject()
            map.put(KEY_META_DATA, metaData)
            invokeSuccess(callback,map)
        } catch (e: Exception) {
            // Failures are only logged, and no reply is sent to callback on this path.
            UCLogUtil.e(META_TAG, "$META_TAG:$e")
        }
    }
}
