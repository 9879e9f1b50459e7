package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (OperaterReqDto), with the fields the app reads and writes. */
public class OperaterReqDto implements java.io.Serializable {
    private long tid;
    private String reason;
    private byte op;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public byte getOp() {
        return op;
    }

    public void setOp(byte op) {
        this.op = op;
    }
}
