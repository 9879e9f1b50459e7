package com.heytap.global.community.dto.res.comment;

/** Stand-in for the maker's server model (PraiseDto), with the fields the app reads and writes. */
public class PraiseDto implements java.io.Serializable {
    private int upNum;
    private int downNum;
    private boolean isUped;
    private boolean isDowned;

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public boolean isUped() {
        return isUped;
    }

    /** The name that Kotlin callers read it by (uped). */
    public boolean getUped() {
        return isUped;
    }

    public void setUped(boolean isUped) {
        this.isUped = isUped;
    }

    public boolean isDowned() {
        return isDowned;
    }

    public boolean getDowned() {
        return isDowned;
    }

    public void setDowned(boolean isDowned) {
        this.isDowned = isDowned;
    }
}
