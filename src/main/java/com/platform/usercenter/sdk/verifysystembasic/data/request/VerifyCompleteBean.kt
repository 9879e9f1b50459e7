package com.platform.usercenter.sdk.verifysystembasic.data.request

/**
 * `api/v2/business/complete-info/auth`: completing a verification. No file of the tree reads or
 * sets a field of its request, answer or error data, so none is written here.
 */
class VerifyCompleteBean {
    class Request
    class Result
    class ErrorData
}
