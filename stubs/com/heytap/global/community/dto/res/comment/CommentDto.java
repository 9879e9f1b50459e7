package com.heytap.global.community.dto.res.comment;

/** Stand-in for the maker's server model (CommentDto), with the fields the app reads and writes. */
public class CommentDto implements java.io.Serializable {
    private long cid;
    private long tid;
    private long rootId;
    private long parentId;
    private String content;
    private long createTime;
    private com.heytap.global.community.dto.res.UserDto user;
    private int ups;
    private boolean isUped;
    private int leafNum;
    private java.util.List<CommentDto> leafs;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public com.heytap.global.community.dto.res.UserDto getUser() {
        return user;
    }

    public void setUser(com.heytap.global.community.dto.res.UserDto user) {
        this.user = user;
    }

    public int getUps() {
        return ups;
    }

    public boolean isUped() {
        return isUped;
    }

    public int getLeafNum() {
        return leafNum;
    }

    public java.util.List<CommentDto> getLeafs() {
        return leafs;
    }
}
