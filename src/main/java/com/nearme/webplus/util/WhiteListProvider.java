package com.nearme.webplus.util;

import java.util.Set;

/**
 * Supplies the hosts whose pages may use the prompt bridge.
 */
public interface WhiteListProvider {
    Set<String> getWhiteList();
}
