package com.heytap.cdo.config.domain.model;

/** Stand-in for the maker's server model (ModuleConfigDto), with the fields the app reads and writes. */
public class ModuleConfigDto implements java.io.Serializable {
    private String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
