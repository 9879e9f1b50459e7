package com.heytap.cdo.card.domain.dto.games.resource;

/** Stand-in for the maker's server model (ThreadDto), with the fields the app reads and writes. */
public class ThreadDto implements java.io.Serializable {
    private long tid;
    private String title;
    private UserDto user;
    private int ups;
    private boolean isUped;
    private int replies;
    private long hits;
    private String thumb;
    private String detailUrl;
    private int threadType;
    private VideoDto video;
    private ForumDto forum;
    private long createdTime;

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

    public UserDto getUser() {
        return user;
    }

    public void setUser(UserDto user) {
        this.user = user;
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

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public long getHits() {
        return hits;
    }

    public void setHits(long hits) {
        this.hits = hits;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public VideoDto getVideo() {
        return video;
    }

    public void setVideo(VideoDto video) {
        this.video = video;
    }

    public ForumDto getForum() {
        return forum;
    }

    public void setForum(ForumDto forum) {
        this.forum = forum;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
