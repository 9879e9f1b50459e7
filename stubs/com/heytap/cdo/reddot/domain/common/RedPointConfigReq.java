package com.heytap.cdo.reddot.domain.common;

/** Stand-in for the maker's server model (RedPointConfigReq), with the fields the app reads and writes. */
public class RedPointConfigReq implements java.io.Serializable {
    private java.util.List<RedPointVersionInfoDto> redPointVersionInfos;

    public java.util.List<RedPointVersionInfoDto> getRedPointVersionInfos() {
        return redPointVersionInfos;
    }

    public void setRedPointVersionInfos(java.util.List<RedPointVersionInfoDto> redPointVersionInfos) {
        this.redPointVersionInfos = redPointVersionInfos;
    }
}
