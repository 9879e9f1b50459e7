/*
 * Base fragment that injects itself through AccountUiInject on attach and registers a launcher for
 * a network-settings round trip. On return it checks connectivity and uploads a trace marked
 * "success" or "fail". Subclasses use showNoNetworkToast to trace the no-network page and show its
 * toast, and uploadStatistics to send any trace map through AutoTrace.
 */
package com.platform.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.platform.usercenter.account.PowerOnLoginTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.Map;


public abstract class BaseInjectFragment extends BaseFragment {
    /**
     * This stays null until onCreate registers it. Subclasses may launch it only after onCreate,
     * because registration has to happen before the fragment is started.
     */
    protected ActivityResultLauncher<Intent> mWlanLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so the injected fields are not yet set while the
        // superclass attach code runs.
        AccountUiInject.getInstance().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWlanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    /*
                     * 点击无网络默认&检测网络&回调
                     */
                    boolean isOk = NetInfoHelper.isConnectNet(getContext());
                    uploadStatistics(PowerOnLoginTrace.noNetworkBtn(isOk ? "success" : "fail"));
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void showNoNetworkToast(View view) {
        /*
         * 错误页面埋点
         */
        uploadStatistics(PowerOnLoginTrace.noNetworkPage());
        toast(getString(R.string.ac_account_boot_no_network));
    }

    public void uploadStatistics(Map<String, String> map) {
        AutoTrace.Companion.get().upload(map);
    }
}
