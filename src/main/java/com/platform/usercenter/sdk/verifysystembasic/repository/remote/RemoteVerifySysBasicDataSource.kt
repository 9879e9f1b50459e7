package com.platform.usercenter.sdk.verifysystembasic.repository.remote

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi

/** The verify system's server (VerifySysBasicApi on the graph's Retrofit). */
class RemoteVerifySysBasicDataSource(private val api: VerifySysBasicApi)
