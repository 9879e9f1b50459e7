package com.platform.usercenter.sdk.verifysystembasic.repository

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource
import javax.inject.Inject

/** The verify system's server calls, through its remote data source. */
class VerifySysBasicRepository @Inject constructor(
    private val remote: RemoteVerifySysBasicDataSource
) : IVerifySysBasicRepository
