package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (CollectGameDto), with the fields the app reads and writes. */
public class CollectGameDto implements java.io.Serializable {
    private String pkgName;
    private String appName;
    private String iconUrl;
    private int point;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
