package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (GameUsageRecordDto), with the fields the app reads and writes. */
public class GameUsageRecordDto implements java.io.Serializable {
    private String pkgName;
    private long lastTimeUsed;
    private int launchCount;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }
}
