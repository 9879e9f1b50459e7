package com.platform.usercenter.provider

import com.torlevex.usercenter.api.entity.ClientConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider

/** The device statistics service's track API of one client id; no event kind is named for it. */
class UcDcsApi(config: ClientConfig) : IPublicStatisticProvider.DcsTrackApi
