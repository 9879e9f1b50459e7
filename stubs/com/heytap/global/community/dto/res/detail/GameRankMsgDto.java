package com.heytap.global.community.dto.res.detail;

/**
 * Stand-in for the maker's server model (GameRankMsgDto), with the fields the app reads and writes;
 * in a card page it is the rank card (code 2000) of one game.
 */
public class GameRankMsgDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private int num;
    private String title;
    private String pkgName;
    private String iconUrl;
    private String onelink;
    private int downloadJumpType;
    private int point;
    private int reviewNum;
    private int floatNum;
    private boolean isNewEntry;
    private java.util.List<PrizeTag> prizeTags;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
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

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public int getFloatNum() {
        return floatNum;
    }

    public void setFloatNum(int floatNum) {
        this.floatNum = floatNum;
    }

    public boolean isNewEntry() {
        return isNewEntry;
    }

    public void setNewEntry(boolean isNewEntry) {
        this.isNewEntry = isNewEntry;
    }

    public java.util.List<PrizeTag> getPrizeTags() {
        return prizeTags;
    }

    public void setPrizeTags(java.util.List<PrizeTag> prizeTags) {
        this.prizeTags = prizeTags;
    }
}
