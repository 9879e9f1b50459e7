package com.platform.usercenter.sdk.verifysystembasic.data.request

/**
 * `api/childAccount/get-business-url`: the child-account page of the teen authorisation. No file of
 * the tree reads or sets a field of its parameter or answer, so none is written here.
 */
class GetBusinessUrlProtocol {
    class GetUrlParam
    class GetUrlResult
}
