package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (ThreadOpRequestDto), with the fields the app reads and writes. */
public class ThreadOpRequestDto implements java.io.Serializable {
    private long tid;
    private byte op;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public byte getOp() {
        return op;
    }

    public void setOp(byte op) {
        this.op = op;
    }
}
