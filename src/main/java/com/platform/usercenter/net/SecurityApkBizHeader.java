/*
 * Supplies the common request header values for the network module: package name and version,
 * device ID, app extension string, instant version, push ID, Wi-Fi SSID and a dynamic UI version
 * map. Values owned by other modules come through the ARouter common provider, with empty or "0"
 * fallbacks when it is absent. getDeviceId is static and also caches the ID it finds in shared
 * preferences.
 */
package com.platform.usercenter.net;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.network.header.IBizHeaderManager;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.io.FileUtils;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.util.AppInfoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SecurityApkBizHeader implements IBizHeaderManager {
    private static final String TAG = "SecurityApkBizHeader";

    private static String DEVICE_ID_CONFIG_FILE_PATH =
            Environment.getExternalStorageDirectory() + "/ColorOS/.UserCenter/.backup/.DeviceId";

    private static final String USERCENTER_SCRECTKEY = XORUtils.encrypt("", 8);

    /**
     * -1 marks the version as not yet read; it is loaded on the first getAppMap call.
     */
    private int version = -1;
    private static final String KEY_DYNAMIC_UI_VERSION = "dynamicUIVersion2";
    private static String SP_KEY_DEVICEID = "sp_key_deviceid";

    @Override
    public String fromPkg(Context context) {
        return AppInfoUtil.getPackageName();
    }

    Map<String, String> appMap;

    @Override
    public String userDeviceID() {

        return getDeviceId();
    }

    /**
     * Tries sources in order: shared preferences, then the backup file on external storage, then
     * the account SDK entity. Any non-empty result is written back to preferences, so later calls
     * stop at the first step. Trimming and newline removal happen after the write-back, so the
     * stored copy keeps them. Any exception is logged, and whatever was found before it is
     * returned.
     */
    public static String getDeviceId() {
        String deviceId = "";
        try {
            // The preference key is the decimal hashCode of the key constant, not the constant
            // itself.
            deviceId = SPreferenceCommonHelper.getString(BaseApp.mContext, String.valueOf(SP_KEY_DEVICEID.hashCode()), "");
            if (TextUtils.isEmpty(deviceId)) {
                File file = new File(DEVICE_ID_CONFIG_FILE_PATH);
                if (file.exists()) {
                    deviceId = FileUtils.readStringFromFile(DEVICE_ID_CONFIG_FILE_PATH);
                }

            }
            if (TextUtils.isEmpty(deviceId)) {
                AccountEntity accountEntity = AccountAgent.getAccountEntity(BaseApp.mContext, "");
                if (accountEntity != null) {
                    deviceId = accountEntity.deviceId;
                }
            }
            if (!TextUtils.isEmpty(deviceId)) {
                SPreferenceCommonHelper.setString(BaseApp.mContext, String.valueOf(SP_KEY_DEVICEID.hashCode()), deviceId);
            }
            deviceId = deviceId.trim().replace("\n", "");
        } catch (Exception e) {
            UCLogUtil.e(e);
            UCLogUtil.e("getDeviceId device id failed = " + e.getMessage());
        }
        UCLogUtil.i("getDeviceId device id = " + deviceId);
        return deviceId;
    }

    @Override
    public String extApp() {
        // Joined with slashes as key/versionCode/packageName.
        return USERCENTER_SCRECTKEY + "/" + ApkInfoHelper.getVersionCode(BaseApp.mContext) + "/" + AppInfoUtil.getPackageName();
    }

    @Override
    public int fromPkgVersion(Context context, String str) {
        // Both arguments are ignored; the version comes from the application context.
        return ApkInfoHelper.getVersionCode(BaseApp.mContext);
    }

    @Override
    public String instantVerson() {
        ICommonExtProvider provider = (ICommonExtProvider) (ARouter.getInstance().build("/CommonBusiness/CommonExtProvider")).navigation();

        return provider != null ? provider.instantVerson() : "0";
    }

    @Override
    public String pushId() {
        ICommonExtProvider provider = (ICommonExtProvider) (ARouter.getInstance().build("/CommonBusiness/CommonExtProvider")).navigation();
        return provider != null ? provider.getRegisterID() : "";
    }

    @Override
    public String getWifiSsid() {
        String currentSSid = "";
        ICommonExtProvider provider = (ICommonExtProvider) (ARouter.getInstance().build("/CommonBusiness/CommonExtProvider")).navigation();

        if (provider != null) {
            // the result is not used; an empty SSID is always returned
            provider.getWifiSsid();
        }
        return currentSSid;
    }

    @Override
    public Map<String, String> getAppMap() {
        // Built once and then the same map is returned, so later preference changes are not
        // reflected. The int is read under the literal name KEY_DYNAMIC_UI_VERSION and published
        // under the key dynamicUIVersion2.
        if (appMap == null) {
            appMap = new HashMap<>();
            if (version == -1) {
                version = SPreferenceCommonHelper.getInt(BaseApp.mContext, "KEY_DYNAMIC_UI_VERSION");
            }
            appMap.put(KEY_DYNAMIC_UI_VERSION, String.valueOf(version));
        }
        return appMap;
    }


}
