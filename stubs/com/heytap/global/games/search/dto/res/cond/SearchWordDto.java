package com.heytap.global.games.search.dto.res.cond;

/** Stand-in for the maker's server model (SearchWordDto), with the fields the app reads and writes. */
public class SearchWordDto implements java.io.Serializable {
    private String keyword;
    private long startTime;
    private long endTime;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
