package com.heytap.global.community.domain.req;

/** Stand-in for the maker's server model (MsgBlackRequest), with the fields the app reads and writes. */
public class MsgBlackRequest implements java.io.Serializable {
    private int blackType;
    private String blackSubject;
    private int operationType;

    public int getBlackType() {
        return blackType;
    }

    public void setBlackType(int blackType) {
        this.blackType = blackType;
    }

    public String getBlackSubject() {
        return blackSubject;
    }

    public void setBlackSubject(String blackSubject) {
        this.blackSubject = blackSubject;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
