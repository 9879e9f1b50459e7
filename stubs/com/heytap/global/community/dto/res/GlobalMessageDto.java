package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (GlobalMessageDto), with the fields the app reads and writes. */
public class GlobalMessageDto implements java.io.Serializable {
    private long id;
    private long latestTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }
}
