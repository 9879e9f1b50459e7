package com.platform.usercenter.ac.storage;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.storage.di.DaggerStorageComponent;
import com.platform.usercenter.ac.storage.di.StorageComponent;
import com.platform.usercenter.ac.storage.di.StorageModule;

/**
 * Holds the account store's component, made on first use.
 */
public final class CoreInject {
    /**
     * The app holds the account centre as the open SDK (diff.open registers it with the account
     * SDK), not as the system's account app.
     */
    private static final boolean IS_OPEN = true;
    private static final CoreInject INSTANCE = new CoreInject();

    private volatile StorageComponent mStorageComponent;

    public static CoreInject get() {
        return INSTANCE;
    }

    public StorageComponent getStorageComponent() {
        if (mStorageComponent == null) {
            synchronized (this) {
                if (mStorageComponent == null) {
                    mStorageComponent = DaggerStorageComponent.builder()
                            .storageModule(new StorageModule(BaseApp.mContext, IS_OPEN))
                            .build();
                }
            }
        }
        return mStorageComponent;
    }
}
