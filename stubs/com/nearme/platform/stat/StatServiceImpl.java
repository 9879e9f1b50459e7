package com.nearme.platform.stat;

import com.nearme.AppGateway;
import com.nearme.stat.ICdoStat;

import java.util.Map;

/**
 * Stand-in for the maker's platform library's statistics service. The maker's statistics server
 * can't be had: each event goes to the app's log.
 */
public class StatServiceImpl implements ICdoStat {

    @Override
    public void onEvent(String category, String name, long time, Map<String, String> properties) {
        AppGateway.getInstance().getLogService().i("stat", category + "/" + name + "@" + time + " " + properties);
    }
}
