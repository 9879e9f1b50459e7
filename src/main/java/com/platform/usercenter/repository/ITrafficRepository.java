package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.storage.table.AccountConfig;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.TrafficBean;

/** The carrier one-tap login's data: its pre-token schedules and the carrier's pre-token. */
public interface ITrafficRepository {
    LiveData<AccountConfig> getLastPreTokenConfig(String key);

    void insertConfig(String key, String value);

    LiveData<Resource<TrafficBean>> startTrafficPreToken(int subId, String imsi);

    boolean hasTrafficLogin();
}
