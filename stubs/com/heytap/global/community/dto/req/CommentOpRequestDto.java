package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (CommentOpRequestDto), with the fields the app reads and writes. */
public class CommentOpRequestDto implements java.io.Serializable {
    private long tid;
    private long cid;
    private byte op;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public byte getOp() {
        return op;
    }

    public void setOp(byte op) {
        this.op = op;
    }
}
