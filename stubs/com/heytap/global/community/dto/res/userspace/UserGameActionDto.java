package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserGameActionDto), with the fields the app reads and writes. */
public class UserGameActionDto implements java.io.Serializable {
    private long parentId;
    private String pkgName;
    private String appName;
    private String icon;
    private int gamePoint;
    private String replyNickName;
    private String reviewContent;
    private java.util.List<String> pics;
    private boolean isGameValid;
    private int reviewPoint;
    private int modifyNum;
    private long modifyTime;

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGamePoint() {
        return gamePoint;
    }

    public void setGamePoint(int gamePoint) {
        this.gamePoint = gamePoint;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public java.util.List<String> getPics() {
        return pics;
    }

    public void setPics(java.util.List<String> pics) {
        this.pics = pics;
    }

    public boolean isGameValid() {
        return isGameValid;
    }

    public void setGameValid(boolean isGameValid) {
        this.isGameValid = isGameValid;
    }

    public int getReviewPoint() {
        return reviewPoint;
    }

    public void setReviewPoint(int reviewPoint) {
        this.reviewPoint = reviewPoint;
    }

    public int getModifyNum() {
        return modifyNum;
    }

    public void setModifyNum(int modifyNum) {
        this.modifyNum = modifyNum;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
