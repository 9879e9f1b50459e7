/*
 * Loads the red-dot tree from the network through BaseNetworkBound, with no local cache step. The
 * account provider's secondary-token LiveData is handed to the bound. createCall passes the token
 * it receives to the remote red-dot source. The result is exposed as LiveData of Resource.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.di.Remote
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.request.RedDotTreeBean
import com.platform.usercenter.repository.remote.RemoteRedDotDataSource
import javax.inject.Inject

/**
 * 功能描述 数字红点
 */
class RedDotRepository @Inject constructor(
    provider: IAccountProvider,
    @Remote remote: RemoteRedDotDataSource
) : IRedDotRepository {

    /**
     * The constructor parameters are kept in private fields so the anonymous bound object below
     * can reach them.
     */
    private val mProvider: IAccountProvider = provider
    private val mRemoteRedDotDataSource: RemoteRedDotDataSource = remote

    override fun getRedDotTree(): LiveData<Resource<RedDotTreeBean.Response>> {

        return BaseNetworkBound(object : BaseProtocolTokenHandle<RedDotTreeBean.Response>() {


            override fun getSecondaryToken(): LiveData<String> {
                return mProvider.getSecondaryToken()
            }

            override fun createCall(token: String?): LiveData<CoreResponse<RedDotTreeBean.Response>> {
                return mRemoteRedDotDataSource.getRedDotTree(token)
            }
        }).asLiveData()
    }
}
