package com.heytap.cdo.card.domain.dto;

/** Stand-in for the maker's server model (ReviewAppDto), with the fields the app reads and writes. */
public class ReviewAppDto implements java.io.Serializable {
    private java.util.List<String> pics;
    private String resourceTitle;
    private String resourceBgImageUrl;
    private String resourceIconUrl;
    private String pkgName;
    private String content;
    private long createTime;
    private int resourcePoint;
    private int resourceReviewNum;
    private int userPoint;
    private String avatar;
    private String username;
    private String userId;
    private long rid;
    private long parentId;
    private long rootId;
    private int leafCount;
    private int ups;
    private int downs;
    private boolean isUped;
    private boolean isDowned;
    private int pageIndex;

    public java.util.List<String> getPics() {
        return pics;
    }

    public void setPics(java.util.List<String> pics) {
        this.pics = pics;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceBgImageUrl() {
        return resourceBgImageUrl;
    }

    public void setResourceBgImageUrl(String resourceBgImageUrl) {
        this.resourceBgImageUrl = resourceBgImageUrl;
    }

    public String getResourceIconUrl() {
        return resourceIconUrl;
    }

    public void setResourceIconUrl(String resourceIconUrl) {
        this.resourceIconUrl = resourceIconUrl;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getResourcePoint() {
        return resourcePoint;
    }

    public void setResourcePoint(int resourcePoint) {
        this.resourcePoint = resourcePoint;
    }

    public int getResourceReviewNum() {
        return resourceReviewNum;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getRootId() {
        return rootId;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public int getLeafCount() {
        return leafCount;
    }

    public void setLeafCount(int leafCount) {
        this.leafCount = leafCount;
    }

    public int getUps() {
        return ups;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public int getDowns() {
        return downs;
    }

    public void setDowns(int downs) {
        this.downs = downs;
    }

    public boolean isUped() {
        return isUped;
    }

    public void setUped(boolean isUped) {
        this.isUped = isUped;
    }

    public boolean isDowned() {
        return isDowned;
    }

    public void setDowned(boolean isDowned) {
        this.isDowned = isDowned;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
