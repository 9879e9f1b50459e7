package com.platform.usercenter.sdk.verifysystembasic.data.request

/**
 * `country/country-list`: the countries the verification supports. No file of the tree sets a
 * field of its request, so none is written here.
 */
class VerifyGetSupportCountryBean {
    class Request
}
