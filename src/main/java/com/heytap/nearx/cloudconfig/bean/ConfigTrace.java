/*
 * Holds the mutable record of one config's load: the id and storage are fixed at construction, and
 * the other fields are set one at a time as loading goes on and read from other threads.
 */
package com.heytap.nearx.cloudconfig.bean;

import com.heytap.nearx.cloudconfig.datasource.DirConfig;

/**
 * Where one config stands: its type, loaded version and file, the step reached (ConfigSteps) and
 * the code of the last failure in state (0 when none).
 */
public final class ConfigTrace {
    private final String configId;
    private final DirConfig dirConfig;
    /**
     * Each field is volatile, so a write is seen by other threads at once. A series of setter
     * calls is not atomic, though, so a reader may see a new step together with an old state or
     * version.
     */
    private volatile int configType;
    /**
     * Stays -1 until a version is set, the same value DirConfig.configVersion returns for a config
     * never taken in.
     */
    private volatile int configVersion = -1;
    /**
     * Empty until a stored file is recorded.
     */
    private volatile String configPath = "";
    private volatile int state;
    private volatile int step;

    public ConfigTrace(String configId, DirConfig dirConfig) {
        this.configId = configId;
        this.dirConfig = dirConfig;
    }

    public String getConfigId() {
        return configId;
    }

    public DirConfig getDirConfig() {
        return dirConfig;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    @Override
    public String toString() {
        // Reads each field separately, so the text can mix values from two updates in progress.
        return "ConfigTrace(" + configId + ", type=" + configType + ", version=" + configVersion
                + ", path=" + configPath + ", step=" + step + ", state=" + state + ")";
    }
}
