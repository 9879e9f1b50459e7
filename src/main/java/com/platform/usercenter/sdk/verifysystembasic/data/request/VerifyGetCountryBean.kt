package com.platform.usercenter.sdk.verifysystembasic.data.request

/**
 * `country/country-calling-codes` of the verify system. No file of the tree sets a field of its
 * request, so none is written here.
 */
class VerifyGetCountryBean {
    class Request
}
