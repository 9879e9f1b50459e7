package com.platform.usercenter.sdk.verifysystembasic.data.request

import com.platform.usercenter.network.header.IBizHeaderManager

/**
 * The verify system's business headers for its requests. Which headers they are is not in the
 * tree (nothing reads a header manager's fields): the requests go out with the client's own.
 */
class VerifySysHeader : IBizHeaderManager
