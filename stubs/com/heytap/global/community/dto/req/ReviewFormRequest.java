package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (ReviewFormRequest), with the fields the app reads and writes. */
public class ReviewFormRequest implements java.io.Serializable {
    private long rootId;
    private long parentId;
    private String content;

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
