package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ThreadDto), with the fields the app reads and writes. */
public class ThreadDto implements java.io.Serializable {
    private long tid;
    private String title;
    private String subject;
    private int threadType;
    private String pkgName;
    private String jumpUrl;
    private UserDto createdUser;
    private long publishTime;
    private int ups;
    private boolean isUped;
    private Integer collectNum;
    private boolean isCollectState;
    private int replies;
    private Integer usehtml;
    private int modifyStatus;
    private java.util.List<HtmlVideoDto> htmlVideos;
    private java.util.List<String> htmlPics;
    private java.util.List<String> postPics;
    private int moduleId;
    private int status;
    private com.heytap.cdo.card.domain.dto.games.resource.VideoDto video;
    // As a video card's thread (VideoThreadCardDto), it also carries the feed card's fields.
    private com.heytap.cdo.card.domain.dto.games.resource.UserDto user;
    private long hits;
    private String thumb;
    private String detailUrl;
    private com.heytap.cdo.card.domain.dto.games.resource.ForumDto forum;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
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

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public UserDto getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(UserDto createdUser) {
        this.createdUser = createdUser;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getUps() {
        return ups;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public boolean isUped() {
        return isUped;
    }

    public void setUped(boolean isUped) {
        this.isUped = isUped;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public boolean isCollectState() {
        return isCollectState;
    }

    public void setCollectState(boolean isCollectState) {
        this.isCollectState = isCollectState;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public Integer getUsehtml() {
        return usehtml;
    }

    public void setUsehtml(Integer usehtml) {
        this.usehtml = usehtml;
    }

    public int getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(int modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public java.util.List<HtmlVideoDto> getHtmlVideos() {
        return htmlVideos;
    }

    public void setHtmlVideos(java.util.List<HtmlVideoDto> htmlVideos) {
        this.htmlVideos = htmlVideos;
    }

    public java.util.List<String> getHtmlPics() {
        return htmlPics;
    }

    public void setHtmlPics(java.util.List<String> htmlPics) {
        this.htmlPics = htmlPics;
    }

    public java.util.List<String> getPostPics() {
        return postPics;
    }

    public void setPostPics(java.util.List<String> postPics) {
        this.postPics = postPics;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public com.heytap.cdo.card.domain.dto.games.resource.VideoDto getVideo() {
        return video;
    }

    public void setVideo(com.heytap.cdo.card.domain.dto.games.resource.VideoDto video) {
        this.video = video;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public com.heytap.cdo.card.domain.dto.games.resource.UserDto getUser() {
        return user;
    }

    public long getHits() {
        return hits;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public com.heytap.cdo.card.domain.dto.games.resource.ForumDto getForum() {
        return forum;
    }
}
