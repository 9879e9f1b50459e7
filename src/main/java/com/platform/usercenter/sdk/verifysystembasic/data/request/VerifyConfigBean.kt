package com.platform.usercenter.sdk.verifysystembasic.data.request

/**
 * `api/v2/business/authentication/auth`: the verification's settings for a business. No file of
 * the tree reads or sets a field of its request, answer or error data, so none is written here.
 */
class VerifyConfigBean {
    class Request
    class Result
    class ErrorData
}
