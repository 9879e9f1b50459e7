package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (PkgsPlayTimeDTO), with the fields the app reads and writes. */
public class PkgsPlayTimeDTO implements java.io.Serializable {
    private java.util.Map<String, Long> playTimes;

    public java.util.Map<String, Long> getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(java.util.Map<String, Long> playTimes) {
        this.playTimes = playTimes;
    }
}
