package com.heytap.cdo.config.domain.model;

/** Stand-in for the maker's server model (ConfigDto), with the fields the app reads and writes. */
public class ConfigDto implements java.io.Serializable {
    private String configVersion;
    private java.util.List<ModuleConfigDto> configList;

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public java.util.List<ModuleConfigDto> getConfigList() {
        return configList;
    }

    public void setConfigList(java.util.List<ModuleConfigDto> configList) {
        this.configList = configList;
    }
}
