package com.platform.usercenter.provider

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.alibaba.android.arouter.facade.annotation.Route
import com.dormefen.usercenter.account.userinfo.api.IUserInfoProvider
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.db.CoreDataBase
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.utils.AcRedDotUtil
import userinfo.router.RouterPaths
import java.util.concurrent.Executors

/**
 * The account settings' user-info provider ([RouterPaths.userInfoProviderPath]): the profile that
 * the settings keep (the account database's `user_profileinfo`) as JSON for other modules, and,
 * at a logout, that profile and the seen red points dropped, as they were the signed-out account's.
 */
@Route(path = RouterPaths.userInfoProviderPath)
class UserInfoProvider : IUserInfoProvider {
    private val io = Executors.newSingleThreadExecutor()

    override fun init(context: Context) {}

    private fun dao() = CoreDataBase.getDataBase(BaseApp.mContext).userProfileDao()

    override fun getUserProfile(): LiveData<Resource<String>> = Transformations.map(dao().query()) {
        if (it == null) Resource.error(-1, null, null) else Resource.success(JsonUtils.toJson(it))
    }

    override fun getRedDotTree(): LiveData<Resource<String>> =
        androidx.lifecycle.MutableLiveData(Resource.success(JsonUtils.arrayToString(AcRedDotUtil.getNodes())))

    override fun save(userProfile: String) {
        val info = JsonUtils.stringToClass(userProfile, UserProfileInfo::class.java)
        io.execute { dao().insertOrUpdate(info) }
    }

    override fun queryRealName(): LiveData<String> = Transformations.map(dao().query()) { it?.realName ?: "" }

    override fun clearLogoutSPCache() {
        AcRedDotUtil.clear()
        io.execute { dao().delete() }
    }
}
