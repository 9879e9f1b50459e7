package com.heytap.global.dynamic.client.dto.struct;

/** Stand-in for the maker's server model (BarWrapperDto), with the fields the app reads and writes. */
public class BarWrapperDto implements java.io.Serializable {
    private java.util.List<ModuleDto> modules;

    public java.util.List<ModuleDto> getModules() {
        return modules;
    }

    public void setModules(java.util.List<ModuleDto> modules) {
        this.modules = modules;
    }
}
