package com.heytap.global.community.dto.res.comment;

/** Stand-in for the maker's server model (ReviewDto), with the fields the app reads and writes. */
public class ReviewDto implements java.io.Serializable {
    private long rid;
    private long parentId;
    private long rootId;
    private boolean isSelf;
    private com.heytap.global.community.dto.res.UserDto user;
    private com.heytap.global.community.dto.res.UserDto replyToUser;
    private long createTime;
    private String content;
    private String shareUrl;
    private PraiseDto praiseDto;
    private String modelName;
    private String pkgName;
    private java.util.List<String> pics;
    private int score;
    private int leafCount;
    private int modifyNum;
    private int modifyStatus;
    private long modifyTime;
    private long playTime;
    private boolean isPlayTimeAvailable;
    private int status;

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

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public com.heytap.global.community.dto.res.UserDto getUser() {
        return user;
    }

    public void setUser(com.heytap.global.community.dto.res.UserDto user) {
        this.user = user;
    }

    public com.heytap.global.community.dto.res.UserDto getReplyToUser() {
        return replyToUser;
    }

    public void setReplyToUser(com.heytap.global.community.dto.res.UserDto replyToUser) {
        this.replyToUser = replyToUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public PraiseDto getPraiseDto() {
        return praiseDto;
    }

    public void setPraiseDto(PraiseDto praiseDto) {
        this.praiseDto = praiseDto;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public java.util.List<String> getPics() {
        return pics;
    }

    public void setPics(java.util.List<String> pics) {
        this.pics = pics;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLeafCount() {
        return leafCount;
    }

    public void setLeafCount(int leafCount) {
        this.leafCount = leafCount;
    }

    public int getModifyNum() {
        return modifyNum;
    }

    public void setModifyNum(int modifyNum) {
        this.modifyNum = modifyNum;
    }

    public int getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(int modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public boolean isPlayTimeAvailable() {
        return isPlayTimeAvailable;
    }

    public void setPlayTimeAvailable(boolean isPlayTimeAvailable) {
        this.isPlayTimeAvailable = isPlayTimeAvailable;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
