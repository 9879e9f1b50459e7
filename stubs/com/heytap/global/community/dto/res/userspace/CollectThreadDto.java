package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (CollectThreadDto), with the fields the app reads and writes. */
public class CollectThreadDto implements java.io.Serializable {
    private long tid;
    private int threadType;
    private String thumbUrl;
    private String title;
    private long upNum;
    private boolean isUped;
    private long collectNum;
    private long reviewNum;
    private int validStatus;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpNum() {
        return upNum;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }

    public boolean isUped() {
        return isUped;
    }

    public void setUped(boolean isUped) {
        this.isUped = isUped;
    }

    public long getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(long collectNum) {
        this.collectNum = collectNum;
    }

    public long getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(long reviewNum) {
        this.reviewNum = reviewNum;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(int validStatus) {
        this.validStatus = validStatus;
    }
}
