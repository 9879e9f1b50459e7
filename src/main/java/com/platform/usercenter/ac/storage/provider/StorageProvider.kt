/*
 * Serves account state to other modules through a routed IAccountCoreProvider. init injects the
 * repository and the "is_open" flag, then, on the main thread, subscribes forever to two
 * repository streams: the token record for this app's package and signature, and the account row
 * with alive id "1". Their latest values are cached in mData and mAccountInfo, which the query
 * methods read, so they return null or "no account" answers until the first emission arrives. A
 * migration event on the bus triggers a restore that either inserts the restored rows or falls
 * back to a token exchange or a logout path.
 */
package com.platform.usercenter.ac.storage.provider

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.dormefen.usercenter.account.userinfo.api.IUserInfoProvider
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.diff.api.IDiffOverseaOpProvider
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.ac.storage.catch_.AcCatchReport
import com.platform.usercenter.ac.storage.datahandle.DataSourceDispatch
import com.platform.usercenter.ac.storage.db.DataMigratedType
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.utils.ServerDeviceIdUtil
import com.platform.usercenter.ac.utils.BroadcastHelper
import com.platform.usercenter.ac.utils.Util
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "StorageProvider"

@Route(path = "/account_core/account_base_main", name = "帐号核心层对外接口")
class StorageProvider : IAccountCoreProvider {
    /**
     * Set by inject in init, so every method that reads it needs init to have run first.
     */
    @Inject @Local
    lateinit var mStorage: IStorageRepository

    @JvmField
    @Inject
    @Named("is_open")
    var mIsOpen: Boolean = false
    /**
     * Latest account row from the alive-id stream; null before the first emission or when there is
     * no account, and it drives accountStatus and checkHasAccount.
     */
    private var mAccountInfo: AccountInfo? = null
    private var mData: AccountAndSecondaryToken? = null
    private lateinit var mDataSourceDispatch: DataSourceDispatch
    private var mMainHandler: Handler? = null

    override fun init(context: Context) {
        // Injection must come first because mStorage and mIsOpen are read by everything below.
        CoreInject.get().getStorageComponent().inject(this)
        AccountStorage.getStorage(context)
        AcCatchReport.get().initCrash()
        // Built after injection so it receives the injected mIsOpen value rather than the false
        // default.
        mDataSourceDispatch = DataSourceDispatch(false, isOpen = mIsOpen)
        mMainHandler = createAsync(Looper.getMainLooper())
        // observeForever must be called on the main thread, so calls from a background thread post
        // initStorage to the main handler, and the caches stay empty until it runs.
        if (Util.isOnBackgroundThread()) {
            mMainHandler!!.post { initStorage(context) }
        } else {
            initStorage(context)
        }
    }

    /**
     * Handler.createAsync exists from API 28; its messages are not held back by synchronous
     * barriers, and older versions get a plain handler.
     */
    private fun createAsync(looper: Looper) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Handler.createAsync(looper) else Handler(looper)

    private fun initStorage(context: Context) {
        UCLogUtil.i(TAG, "initStorage ")
        // The migration listener is registered before the account observers start.
        dataMigrate(context)

        try {
            val pkg = context.packageName
            val signatureDigest = ApkInfoHelper.getSignatureDigest(pkg, context)
            // distinctUntilChanged drops emissions equal to the previous value, so onChanged runs
            // only on real changes.
            val queryInfoLive: LiveData<AccountAndSecondaryToken> = Transformations.distinctUntilChanged(
                mStorage.queryInfoByPkg(pkg, signatureDigest)
            )
            queryInfoLive
                .observeForever(object : Observer<AccountAndSecondaryToken> {
                    // The first emission is the initial load, so it only fills mData without
                    // backup, cleanup or notification.
                    var mFirstTime = true
                    override fun onChanged(token: AccountAndSecondaryToken?) {
                        mData = token
                        // Example: with mIsOpen false, a later non-null token calls backUp and a
                        // later null calls clean; either way, observers of the
                        // DBAccountStatusEntity uri are then notified.
                        if (!mIsOpen && !mFirstTime) {
                            if (mData != null) {
                                mDataSourceDispatch.backUp(mStorage)
                            } else {
                                mDataSourceDispatch.clean()
                            }
                            context.contentResolver.notifyChange(noticeUri(), null)
                        }
                        mFirstTime = false
                    }
                })

            val queryInfoAliveId: LiveData<AccountInfo> =
                Transformations.distinctUntilChanged(mStorage.queryInfoAliveId("1"))
            queryInfoAliveId.observeForever {
                // The message box pull starts only when the previous value was null and a row
                // appears, so switching between two non-null accounts does not restart it.
                if (it != null && mAccountInfo == null) {
                    //first 或者mAccountInfo 需要是null
                    UCLogUtil.i(TAG, "login success notify startPullMsgBox ")
                    //登录成功后，进行注册消息盒子服务
                    val provider: IMsgBoxProvider? =
                        ARouter.getInstance().navigation(IMsgBoxProvider::class.java)
                    provider?.startPullMsgBox(context, true)
                } else if (it == null) {
                    mAccountInfo != null
                }
                // Updated after the check so the check compares against the previous emission.
                mAccountInfo = it
            }
        } catch (e: Exception) {
            // Exceptions during setup, such as the signature lookup, are logged and reported, and
            // any observer registered before the failure stays active.
            UCLogUtil.e(TAG, "exception is ${e.message}")
            AutoTrace.get().upload(StorageTechnologyTrace.listenerObserver(e.message?:"observer fail", TAG))
        }
    }

    private fun dataMigrate(context: Context) {
        val dataMigratingEvent = LiveEventBus.get().with("ac_data_migrating", DataMigratedType::class.java)
        // with may return null, in which case no migration listener is registered.
        dataMigratingEvent?.observeForever { dataMigratedType ->
            val name = dataMigratedType.name
            UCLogUtil.i("dispatch_restore", "start migrate")
            // Each migration event adds another forever observer on the restore result.
            mDataSourceDispatch.restore(name).observeForever { cloneTokenAccountInfoUnit ->
                if (cloneTokenAccountInfoUnit != null) {
                    // Account rows are inserted before the secondary token rows.
                    mStorage.insertAll(cloneTokenAccountInfoUnit.accountInfoList)
                    mStorage.insertAllSecondary(cloneTokenAccountInfoUnit.secondaryList)
                    UCLogUtil.i("dispatch_restore", "migrate success")
                } else {
                    // A null restore falls back to the overseas token exchange when that provider
                    // is routed; otherwise it broadcasts logout, clears message box bindings and
                    // clears the user info cache.
                    val diffProvider: IDiffOverseaOpProvider? =
                        ARouter.getInstance().navigation(IDiffOverseaOpProvider::class.java)
                    if (diffProvider != null) {
                        UCLogUtil.i("dispatch_restore", "exchangeOpToken")
                        diffProvider.exchangeOpToken()
                    } else {
                        BroadcastHelper.sendLogoutBroadcast(context.applicationContext, false)
                        BroadcastHelper.SendOldLogoutActionToPkg(context.applicationContext)
                        val msgBoxProvider: IMsgBoxProvider? =
                            ARouter.getInstance().navigation(IMsgBoxProvider::class.java)
                        msgBoxProvider?.let {
                            val packageName = context.packageName
                            it.startPullMsgBox(context, true)
                            it.bindAndDel(context, "FAMILY_INVITE", packageName)
                            it.bindAndDel(context, "LOGOUT", packageName)
                            it.logoutNotice(context)
                        }
                        val userProvider: IUserInfoProvider? = ARouter.getInstance().navigation(IUserInfoProvider::class.java)
                        userProvider?.clearLogoutSPCache()
                        UCLogUtil.i("dispatch_restore", "migrate fail, data is not exist or restore fail")
                    }
                }
            }
        }
    }

    private fun noticeUri(): Uri {
        // The authority comes from UCHeyTapConstantProvider and the path names the status table.
        return Uri.parse("content://" + UCHeyTapConstantProvider.getAuthority() + "/" + "DBAccountStatusEntity")
    }

    /**
     * Example: no cached row gives "no_user_data"; loginStatus "-1" gives login fail; otherwise
     * the result depends on whether a token record is cached.
     */
    override fun accountStatus() = when (mAccountInfo) {
        null -> "no_user_data"
        else -> {
            if (mAccountInfo!!.loginStatus == "-1") {
                "has_user_data_and_login_fail"
            } else {
                if (mData == null) "has_user_data_no_small_token" else "has_user_data_and_small_token"
            }
        }
    }

    /**
     * Reads storage synchronously for the package held by GlobalReqPackageManager, not this app's
     * package, and skips the cached values.
     */
    override fun accountSync(context: Context): Any? {
        val globalReqPackageManager = GlobalReqPackageManager.getInstance()
        val packageName = globalReqPackageManager.packageName
        val digest = ApkInfoHelper.getSignatureDigest(packageName, context)
        return mStorage.syncQueryInfoByPkg(packageName, digest)
    }

    override fun account() = mData

    override fun checkHasAccount() = mAccountInfo != null
    override fun getDefaultAccount(): String? {
        // Serializes the cached row with a new Gson instance on each call.
        return if (mAccountInfo == null) null else Gson().toJson(mAccountInfo)
    }

    override fun getDeviceId(): String? {
        val deviceId = account()?.accountInfo?.deviceId
        // A missing or empty stored id falls back to deviceIdByUrlEncode; otherwise the stored
        // value is parsed.
        return if (deviceId.isNullOrEmpty()) {
            ServerDeviceIdUtil.deviceIdByUrlEncode()
        } else {
            ServerDeviceIdUtil.parseDeviceIdByUrlEncode(deviceId)
        }
    }

    override fun getSSOID(): String? {
        // Prefers the ssoid on the account row and uses the token record's only when no row is
        // cached.
        return if (mAccountInfo != null) mAccountInfo!!.ssoid
        else mData?.accountInfo?.ssoid
    }

    override fun getSecondaryToken(context: Context): String? {
        // Returns the cached token without reading storage; context is not used.
        return mData?.secondaryTokenInfo?.secondaryToken
    }
}
