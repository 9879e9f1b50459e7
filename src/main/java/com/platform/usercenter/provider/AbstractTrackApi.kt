package com.platform.usercenter.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.torlevex.usercenter.api.provider.IPublicCtaProvider

/** Base of the account centre's track APIs: events are sent only while the privacy consent (CTA) holds. */
abstract class AbstractTrackApi(protected val debug: Boolean) {
    protected fun isCta(): Boolean =
        (ARouter.getInstance().build(IPublicCtaProvider.CTA_PATH).navigation() as? IPublicCtaProvider)?.isCtaAvailable == true
}
