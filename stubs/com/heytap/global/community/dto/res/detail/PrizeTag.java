package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (PrizeTag), with the fields the app reads and writes. */
public class PrizeTag implements java.io.Serializable {
    private long prizeTagId;
    private String prizeName;
    private int tagType;
    private Integer rankNo;
    private String jumpUrl;

    public long getPrizeTagId() {
        return prizeTagId;
    }

    public void setPrizeTagId(long prizeTagId) {
        this.prizeTagId = prizeTagId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public Integer getRankNo() {
        return rankNo;
    }

    public void setRankNo(Integer rankNo) {
        this.rankNo = rankNo;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
