package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (GameForumModuleDto): one forum module (threads tab) of a game. */
public class GameForumModuleDto implements java.io.Serializable {
    private int moduleId;
    private String moduleName;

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
}
