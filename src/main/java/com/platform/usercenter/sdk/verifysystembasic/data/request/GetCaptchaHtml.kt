package com.platform.usercenter.sdk.verifysystembasic.data.request

/**
 * `api/captcha/getCaptchaHtml`: a captcha page for the verification. No file of the tree reads or
 * sets a field of its request or answer, so none is written here.
 */
class GetCaptchaHtml {
    class Request
    class Result
}
