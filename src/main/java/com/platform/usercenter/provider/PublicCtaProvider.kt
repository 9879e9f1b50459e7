package com.platform.usercenter.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.oplus.games.core.SharedPrefUtil
import com.platform.usercenter.BaseApp
import com.torlevex.usercenter.api.provider.IPublicCtaProvider

/**
 * The privacy consent (CTA) as the account centre asks for it: the app's own, its user statement.
 * Until it is accepted, the statement shows and what needs the consent waits.
 */
@Route(path = IPublicCtaProvider.CTA_PATH)
class PublicCtaProvider : IPublicCtaProvider {
    override fun init(context: Context) {
    }

    private fun accepted() = !SharedPrefUtil.shouldShowFirstStatement(BaseApp.mContext)

    override fun isCtaVisible(fragmentManager: FragmentManager): LiveData<Boolean> = MutableLiveData(!accepted())

    override fun isCtaEnabled(fragmentManager: FragmentManager): LiveData<Boolean> = MutableLiveData(accepted())

    override fun isLoginRequired(): LiveData<Boolean> = MutableLiveData(false)

    override fun release() {
    }

    override fun isCtaAvailable() = accepted()
}
