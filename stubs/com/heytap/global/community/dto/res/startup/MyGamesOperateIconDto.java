package com.heytap.global.community.dto.res.startup;

/** Stand-in for the maker's server model (MyGamesOperateIconDto), with the fields the app reads and writes. */
public class MyGamesOperateIconDto implements java.io.Serializable {
    private long id;
    private String iconUrl;
    private String jumpUrl;
    private long endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
