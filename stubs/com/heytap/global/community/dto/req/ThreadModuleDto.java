package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (ThreadModuleDto), with the fields the app reads and writes. */
public class ThreadModuleDto implements java.io.Serializable {
    private int moduleId;
    private int operation;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
