package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (CommentFormRequest), with the fields the app reads and writes. */
public class CommentFormRequest implements java.io.Serializable {
    private long tid;
    private long rootId;
    private long parentId;
    private String content;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getRootId() {
        return rootId;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
