package com.heytap.global.community.domain.req;

/** Stand-in for the maker's server model (MessageReadReqV2), with the fields the app reads and writes. */
public class MessageReadReqV2 implements java.io.Serializable {
    private long officialId;
    private long latestTime;

    public long getOfficialId() {
        return officialId;
    }

    public void setOfficialId(long officialId) {
        this.officialId = officialId;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }
}
