package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (DetailBaseDTO), with the fields the app reads and writes. */
public class DetailBaseDTO implements java.io.Serializable {
    private String pkgName;
    private String title;
    private String iconUrl;
    private String onelink;
    private int downloadJumpType;
    private int point;
    private int reviewNum;
    private String downloads;
    private String developer;
    private long installSize;
    private boolean isCollectState;
    private java.util.List<PrizeTag> prizeTags;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOnelink() {
        return onelink;
    }

    public void setOnelink(String onelink) {
        this.onelink = onelink;
    }

    public int getDownloadJumpType() {
        return downloadJumpType;
    }

    public void setDownloadJumpType(int downloadJumpType) {
        this.downloadJumpType = downloadJumpType;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public long getInstallSize() {
        return installSize;
    }

    public void setInstallSize(long installSize) {
        this.installSize = installSize;
    }

    public boolean isCollectState() {
        return isCollectState;
    }

    public void setCollectState(boolean isCollectState) {
        this.isCollectState = isCollectState;
    }

    public java.util.List<PrizeTag> getPrizeTags() {
        return prizeTags;
    }

    public void setPrizeTags(java.util.List<PrizeTag> prizeTags) {
        this.prizeTags = prizeTags;
    }
}
