package com.heytap.global.community.domain.req;

/** Stand-in for the maker's server model (MsgBlackListRequest), with the fields the app reads and writes. */
public class MsgBlackListRequest implements java.io.Serializable {
    private java.util.List<String> blackSubjectList;

    public java.util.List<String> getBlackSubjectList() {
        return blackSubjectList;
    }

    public void setBlackSubjectList(java.util.List<String> blackSubjectList) {
        this.blackSubjectList = blackSubjectList;
    }
}
