package com.nearme.stat;

import java.util.Map;

/** Stand-in for the maker's platform library: the statistics service. */
public interface ICdoStat {

    void onEvent(String category, String name, long time, Map<String, String> properties);
}
