/*
 * A one-method contract for going on with verification once a captcha code is in hand.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

interface IStrategyType {

    /**
     * 根据验证码执行后续的验证流程
     */
    fun doVerifySysWork(captchaCode: String?)

}
