package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserThreadActionDto), with the fields the app reads and writes. */
public class UserThreadActionDto implements java.io.Serializable {
    private long tid;
    private long parentId;
    private int threadType;
    private boolean isThreadValid;
    private String threadTitle;
    private String threadContent;
    private String thumbUrl;
    private String commentContent;
    private String replyNickName;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public boolean isThreadValid() {
        return isThreadValid;
    }

    public void setThreadValid(boolean isThreadValid) {
        this.isThreadValid = isThreadValid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getThreadContent() {
        return threadContent;
    }

    public void setThreadContent(String threadContent) {
        this.threadContent = threadContent;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }
}
