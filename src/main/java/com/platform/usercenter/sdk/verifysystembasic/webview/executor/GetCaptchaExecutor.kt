package com.platform.usercenter.sdk.verifysystembasic.webview.executor

/**
 * The verify system's captcha call for its pages. Only its injection slots (VerifySystemBasicComponent,
 * VerifySysBasicUiModule) are in the tree; the page call's name and the captcha protocol
 * (GetCaptchaHtml) are not, so it is no page handler and nothing registers it.
 */
class GetCaptchaExecutor
