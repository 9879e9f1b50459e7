package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (OverseasReddotDto), with the fields the app reads and writes. */
public class OverseasReddotDto implements java.io.Serializable {
    private String userId;
    private java.util.List<GlobalMessageDto> globalMessage;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public java.util.List<GlobalMessageDto> getGlobalMessage() {
        return globalMessage;
    }

    public void setGlobalMessage(java.util.List<GlobalMessageDto> globalMessage) {
        this.globalMessage = globalMessage;
    }
}
