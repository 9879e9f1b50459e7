package com.platform.usercenter.provider

import com.torlevex.usercenter.api.entity.StorageConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider

/** The account centre's own trace of one store (its config's size as the id); no event kind is named for it. */
class UcTrackApi(config: StorageConfig) : IPublicStatisticProvider.TrackApi
