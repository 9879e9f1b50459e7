/*
 * Ties a broadcast receiver to the fragment's lifecycle: onCreate registers it for
 * ACTION_CLOSE_SYSTEM_DIALOGS and onDestroy unregisters it. When dispatch is on, a broadcast whose
 * reason is "homekey" sets the fragment result "home_result" (true) on the parent fragment
 * manager.
 */
package com.platform.usercenter.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * While its page lives, a press of the Home key is handed to the page's parent as the fragment
 * result "home_result"; with dispatch off, it is not.
 */
public class HomeDispatchObserver implements DefaultLifecycleObserver {
    private static final String HOME_RESULT = "home_result";
    private final Fragment mFragment;
    private final boolean mDispatch;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other reasons for closing system dialogs are ignored. With dispatch off, the
            // receiver stays registered but does nothing.
            if (mDispatch && "homekey".equals(intent.getStringExtra("reason"))) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(HOME_RESULT, true);
                mFragment.getParentFragmentManager().setFragmentResult(HOME_RESULT, bundle);
            }
        }
    };
    private Context mContext;

    public HomeDispatchObserver(Fragment fragment, boolean dispatch) {
        mFragment = fragment;
        mDispatch = dispatch;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The application context outlives the fragment, so the matching unregister in onDestroy
        // is what removes the receiver.
        mContext = mFragment.requireContext().getApplicationContext();
        mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Null when onCreate never ran, in which case there is nothing to unregister.
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
