/*
 * Defines an ARouter service for CTA state: visibility and enablement observed per
 * FragmentManager, a login-required flag, and release.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPublicCtaProvider extends IProvider {
    /**
     * Route path for locating an implementation through ARouter.
     */
    String CTA_PATH = "/cta/cta_common";

    /**
     * The default does nothing, so implementations needing no setup can skip it.
     */
    default void prepare(Context context) {
    }

    LiveData<Boolean> isCtaVisible(FragmentManager fragmentManager);

    LiveData<Boolean> isCtaEnabled(FragmentManager fragmentManager);

    LiveData<Boolean> isLoginRequired();

    void release();

    boolean isCtaAvailable();
}
