/*
 * Feeds the settings home page from three sources. Server data comes through UserInfoRepository as
 * Resource LiveData. The login state and the family-share provider are looked up through the
 * router. Device-local facts come from the package manager and are wrapped in LiveData that
 * already holds its value when returned. The local checks run on the calling thread when called
 * and are not refreshed afterwards, so a page that wants a newer state must call them again.
 */
package com.platform.usercenter.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.account.userinfo.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.CloudStatusBean
import com.platform.usercenter.data.FindPhoneStatusBean
import com.platform.usercenter.data.LocalServiceEntity
import com.platform.usercenter.data.OnlineBean
import com.platform.usercenter.data.ServiceListResultBean
import com.platform.usercenter.data.UserExtraInfoResultBean
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean
import com.platform.usercenter.repository.UserInfoRepository
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.utils.PackageNameUtil
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean

/**
 * The account settings home's state: the signed-in profile, the device's own services, the
 * server's lists, and the page's requests to sign in ([mClickLogin]) or out ([mLoginOut]), which
 * its host answers.
 */
class SettingGuildViewModel(private val repository: UserInfoRepository) : ViewModel() {
    @JvmField
    val mClickLogin = MutableLiveData<Boolean>()

    @JvmField
    val mLoginOut = MutableLiveData<Boolean>()

    @JvmField
    val mUserInfoSingle = MutableLiveData<UserProfileInfo>()

    /**
     * When no account-core provider is registered, the lookup yields null and the == true
     * comparison returns false.
     */
    fun checkHasAccount(): Boolean =
        ARouter.getInstance().navigation(IAccountCoreProvider::class.java)?.checkHasAccount() == true

    /** Without an account there is nothing of the login's security to show. */
    fun isNotLoginSecurity(): Boolean = !checkHasAccount()

    /** The family-share module's provider, when the app has that module. */
    fun getFamilyShareProvider(): IProvider? =
        ARouter.getInstance().build(FAMILY_SHARE_PROVIDER).navigation() as? IProvider

    /**
     * Same as queryUserInfo(true); it always forces a refresh.
     */
    fun getUserProfile(): LiveData<Resource<UserProfileInfo>> = repository.queryUserInfo(true)

    fun queryUserInfo(forceRefresh: Boolean): LiveData<Resource<UserProfileInfo>> = repository.queryUserInfo(forceRefresh)

    /**
     * Same as queryUserInfo(false); it does not force a refresh.
     */
    fun queryUserBasicInfo(): LiveData<Resource<UserProfileInfo>> = repository.queryUserInfo(false)

    /**
     * Reads only the stored profile, without a server request or Resource status.
     */
    fun queryLocal(): LiveData<UserProfileInfo> = repository.queryLocal()

    fun queryUserExtraInfo(): LiveData<Resource<UserExtraInfoResultBean>> = repository.queryUserExtraInfo()

    /**
     * scene is passed through as given to select which service list the server returns.
     */
    fun queryServiceList(scene: String): LiveData<Resource<ServiceListResultBean>> = repository.queryServiceList(scene)

    /**
     * Despite the name, this only queries the online devices.
     */
    fun updateOnline(): LiveData<Resource<OnlineBean>> = repository.queryOnlineDevices()

    fun queryFamilyInvite(): LiveData<Resource<Any>> = repository.queryFamilyInvite()

    fun querySecurityCenterScore(bioChange: Boolean, notSupportBio: Boolean): LiveData<Resource<SettingGetSafeCenterScoreBean.Response>> =
        repository.querySecurityCenterScore(bioChange, notSupportBio)

    fun getAuthenticationConfigList(): LiveData<Resource<AuthenticationConfigListBean.Result>> =
        repository.queryAuthenticationConfigList()

    /** The services that this device has installed. */
    fun getLocalSetting(): LiveData<LocalServiceEntity> {
        // Evaluated once per call. The third flag is always false, and the last two services share
        // one icon.
        val context = BaseApp.mContext
        return MutableLiveData(LocalServiceEntity(
            ApkInfoHelper.isExistPackage(context, PackageNameUtil.getCloudServicePackageName()),
            ApkInfoHelper.isExistPackage(context, FIND_PHONE_PACKAGE),
            false,
            R.drawable.ac_userinfo_cloud, R.drawable.ac_userinfo_icon, R.drawable.ac_userinfo_icon))
    }

    /** The cloud app's state: on while it is enabled; an error where it isn't installed. */
    fun getCloudStatus(): LiveData<Resource<CloudStatusBean>> {
        val context = BaseApp.mContext
        val pkg = PackageNameUtil.getCloudServicePackageName()
        if (!ApkInfoHelper.isExistPackage(context, pkg)) {
            // -1 here means the cloud app is not installed, not a server failure.
            return MutableLiveData(Resource.error(-1, "no cloud service", null))
        }
        // The status is a string, "1" when the app is enabled and "0" otherwise, sent with the
        // app's display name.
        return MutableLiveData(Resource.success(CloudStatusBean(if (isEnabled(context, pkg)) "1" else "0",
            ApkInfoHelper.getAppName(context, pkg))))
    }

    /** Find-my-phone's state: on while it is enabled; none where it isn't installed. */
    fun getFindPhoneStatus(): LiveData<FindPhoneStatusBean> {
        val context = BaseApp.mContext
        if (!ApkInfoHelper.isExistPackage(context, FIND_PHONE_PACKAGE)) {
            // A LiveData holding null tells the caller that the app is missing. Observers receive
            // null rather than no value.
            return MutableLiveData(null)
        }
        return MutableLiveData(FindPhoneStatusBean(if (isEnabled(context, FIND_PHONE_PACKAGE)) "1" else "0",
            ApkInfoHelper.getAppName(context, FIND_PHONE_PACKAGE)))
    }

    /**
     * getApplicationInfo throws NameNotFoundException if the package disappears after the install
     * check. That case is read as disabled, giving "0".
     */
    private fun isEnabled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getApplicationInfo(pkg, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        /**
         * The package whose install and enabled state backs getLocalSetting and
         * getFindPhoneStatus.
         */
        private const val FIND_PHONE_PACKAGE = "com.coloros.findmyphone"
        /**
         * The route path the router resolves in getFamilyShareProvider. Nothing is returned when
         * it is unregistered or not an IProvider.
         */
        private const val FAMILY_SHARE_PROVIDER = "/family/provider"
    }
}
