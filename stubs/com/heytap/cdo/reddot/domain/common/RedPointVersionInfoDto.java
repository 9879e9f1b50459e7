package com.heytap.cdo.reddot.domain.common;

/** Stand-in for the maker's server model (RedPointVersionInfoDto), with the fields the app reads and writes. */
public class RedPointVersionInfoDto implements java.io.Serializable {
    private long taskId;
    private int taskVersion;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskVersion() {
        return taskVersion;
    }

    public void setTaskVersion(int taskVersion) {
        this.taskVersion = taskVersion;
    }
}
