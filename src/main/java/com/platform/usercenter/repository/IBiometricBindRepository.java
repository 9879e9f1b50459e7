/*
 * Declares the biometric-login operations in two groups. Server calls (check, batch query, login,
 * bind, unbind) return a Resource in LiveData. Device-side bind rows are read as LiveData and
 * changed by void calls.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.BindBiometric;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.BiometricBatchQueryBind;
import com.platform.usercenter.data.request.BiometricBind;
import com.platform.usercenter.data.request.BiometricCheckBind;
import com.platform.usercenter.data.request.BiometricUnBind;

import java.util.List;

/** The biometric login's binds: on the account server, and on this device. */
public interface IBiometricBindRepository {
    LiveData<Resource<BiometricCheckBind.Response>> checkBindStatus();

    LiveData<List<BindBiometric>> queryBiometricBindByType(String bindType);

    /**
     * A row is identified by the pair of ssoid and bind type, so this yields at most one row.
     */
    LiveData<BindBiometric> queryBiometricBind(String ssoid, String bindType);

    /**
     * Clears every device-side row of every account and bind type; the server-side binds are
     * separate calls.
     */
    void deleteAllBiometric();

    void deleteBiometricById(String ssoid, String bindType);

    LiveData<List<BindBiometric>> queryAllBiometricBind();

    void insertOrUpdateBiometricBind(BindBiometric bean);

    /**
     * Keyed by user id only, so it reaches the rows of that account under every bind type.
     */
    void updateBindTime(String userId);

    /**
     * Takes the device's own rows along with the content array, so the server answer can be
     * matched against what is stored locally.
     */
    LiveData<Resource<BiometricBatchQueryBind.ResponseList>> batchQueryBindStatus(String[] content, List<BindBiometric> bindBiometricList);

    LiveData<Resource<UserInfo>> biometricLogin(String userName, String countryCode, String processToken, String ticketNo,
                                                String captchaCode, String iv, String encryptLicense, String encryptKey, String userId);

    LiveData<Resource<BiometricBind.Response>> biometricBind(String encryptLicense, String encryptKey, String iv);

    LiveData<Resource<BiometricUnBind.Response>> biometricUnBind();
}
