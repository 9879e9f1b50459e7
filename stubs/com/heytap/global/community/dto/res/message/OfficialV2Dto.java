package com.heytap.global.community.dto.res.message;

/** Stand-in for the maker's server model (OfficialV2Dto), with the fields the app reads and writes. */
public class OfficialV2Dto implements java.io.Serializable {
    private long officialId;
    private String name;
    private String content;
    private long time;

    public long getOfficialId() {
        return officialId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
