package com.heytap.cdo.reddot.domain.common;

/** Stand-in for the maker's server model (RedPointConfigWrapDto), with the fields the app reads and writes. */
public class RedPointConfigWrapDto implements java.io.Serializable {
    private int resultCode;
    private java.util.List<RedPointConfigDto> redPointConfigs;
    private java.util.List<Long> expiredConfigList;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public java.util.List<RedPointConfigDto> getRedPointConfigs() {
        return redPointConfigs;
    }

    public void setRedPointConfigs(java.util.List<RedPointConfigDto> redPointConfigs) {
        this.redPointConfigs = redPointConfigs;
    }

    public java.util.List<Long> getExpiredConfigList() {
        return expiredConfigList;
    }

    public void setExpiredConfigList(java.util.List<Long> expiredConfigList) {
        this.expiredConfigList = expiredConfigList;
    }
}
