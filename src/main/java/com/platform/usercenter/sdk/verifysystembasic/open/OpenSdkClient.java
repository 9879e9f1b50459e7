package com.platform.usercenter.sdk.verifysystembasic.open;

import android.os.Build;

import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

/**
 * The verify system as an open SDK in another brand's host: then its requests carry that host's
 * region, brand and flavour. This app runs it as its own part, so it is not open, and the region,
 * brand and flavour are the device's and the app's.
 */
public class OpenSdkClient {
    private static final OpenSdkClient INSTANCE = new OpenSdkClient();

    private OpenSdkClient() {
    }

    public static OpenSdkClient get() {
        return INSTANCE;
    }

    public boolean isOpen() {
        return false;
    }

    public String getCurRegion() {
        return UCDeviceInfoUtil.getCurRegion();
    }

    public String getCurBrand() {
        return Build.BRAND;
    }

    public boolean isExp() {
        return UCRuntimeEnvironment.sIsExp;
    }
}
