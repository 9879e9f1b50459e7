package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ThreadModuleResDto), with the fields the app reads and writes. */
public class ThreadModuleResDto implements java.io.Serializable {
    private int moduleId;
    private String moduleName;
    private boolean isChecked;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
