package com.heytap.cdo.reddot.domain.common;

/** Stand-in for the maker's server model (RedPointConfigDto), with the fields the app reads and writes. */
public class RedPointConfigDto implements java.io.Serializable {
    private String redPointIdentity;
    private int taskVersion;
    private int redPointType;
    private long taskId;

    public String getRedPointIdentity() {
        return redPointIdentity;
    }

    public void setRedPointIdentity(String redPointIdentity) {
        this.redPointIdentity = redPointIdentity;
    }

    public int getTaskVersion() {
        return taskVersion;
    }

    public void setTaskVersion(int taskVersion) {
        this.taskVersion = taskVersion;
    }

    public int getRedPointType() {
        return redPointType;
    }

    public void setRedPointType(int redPointType) {
        this.redPointType = redPointType;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
