package com.heytap.nearx.cloudconfig.datasource.task;

import com.heytap.nearx.cloudconfig.bean.ConfigData;

/**
 * The outcome of fetching one config file: whether it passed, the checked file's path, and the
 * config it holds.
 */
public final class SourceDownRet {
    private final boolean success;
    private final String filePath;
    private final ConfigData configData;

    public SourceDownRet(boolean success, String filePath, ConfigData configData) {
        this.success = success;
        this.filePath = filePath;
        this.configData = configData;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    @Override
    public String toString() {
        return "SourceDownRet(success=" + success + ", filePath=" + filePath + ", configData=" + configData + ")";
    }
}
