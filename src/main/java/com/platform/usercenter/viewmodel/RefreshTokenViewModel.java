/*
 * Holds the state that the token-refresh pages share. It hands out account lookups from local
 * storage and the server requests of RefreshTokenRepository, all as LiveData that callers observe.
 * The three public MutableLiveData fields and the flag are written and read by the pages
 * themselves; this class only creates them. The password check adds the requesting app's package,
 * read from GlobalReqPackageManager when the call is made.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.RefreshSecondaryTokenBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.RefreshTokenRepository;

/**
 * The token refresh's state, shared by its pages: the account in the store, why its token no
 * longer holds, and how the sign-in again ends (signed in, or left).
 */
public class RefreshTokenViewModel extends ViewModel {
    private final RefreshTokenRepository mRepository;
    private final IStorageRepository mStorage;
    /**
     * The response of the user-info token query, kept so that later pages can read the value again
     * after it is set.
     */
    public final MutableLiveData<QueryUserinfoTokenBean.Response> mQueryTokenResponse = new MutableLiveData<>();
    /** The sign-in again was left (closed, or logout asked for). */
    public final MutableLiveData<Boolean> mExistLiveData = new MutableLiveData<>();
    /** The sign-in again succeeded. */
    public final MutableLiveData<Boolean> mSuccess = new MutableLiveData<>();
    /**
     * A plain field, not LiveData, so a change is seen only by code that reads it afterwards.
     */
    public boolean isFrozenAccountLogout;

    public RefreshTokenViewModel(RefreshTokenRepository repository, IStorageRepository storage) {
        mRepository = repository;
        mStorage = storage;
    }

    /** -1: the token may be refreshed for the package. */
    public LiveData<Integer> checkResult(String packageName) {
        // packageName is not read, and every call returns a new LiveData that already holds -1.
        return new MutableLiveData<>(-1);
    }

    public LiveData<AccountAndSecondaryToken> queryAccountAndSecondaryToken(String packageName, String sign) {
        // Looks up the stored account and its secondary token by the app's package and signature.
        return mStorage.queryInfoByPkg(packageName, sign);
    }

    /** The current account ("alive"). */
    public LiveData<AccountInfo> queryAccountInfo() {
        return mStorage.queryInfoAliveId("1");
    }

    public void deleteDefaultAccount(String ssoid) {
        // The delete runs on the disk I/O executor, so this returns before the row is gone and
        // reports no outcome.
        AppExecutors.getInstance().diskIO().execute(() -> mStorage.deleteAccountById(ssoid));
    }

    public LiveData<Resource<RefreshSecondaryTokenBean.Response>> refreshSecondaryToken(String packageName, AccountInfo account, String secondaryToken) {
        return mRepository.refreshSecondaryToken(packageName, account, secondaryToken);
    }

    public LiveData<Resource<QueryUserinfoTokenBean.Response>> queryUserinfoToken(AccountInfo account) {
        return mRepository.queryUserinfoToken(account);
    }

    public LiveData<Resource<UserInfo>> validateLoginPassword(String processToken, String password, String accountType,
                                                              String captcha, String ticket) {
        // The package is read when the call is made, so the request carries the requesting app
        // current at that moment.
        return mRepository.validateLoginPassword(processToken, password, accountType, captcha, ticket,
                GlobalReqPackageManager.getInstance().getPackageName());
    }
}
