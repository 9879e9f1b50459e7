package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ScoreRankDto), with the fields the app reads and writes. */
public class ScoreRankDto implements java.io.Serializable {
    private java.util.List<ScoreRankDetailDto> scoreRankDetailDtoList;
    private long total;
    private int open;

    public java.util.List<ScoreRankDetailDto> getScoreRankDetailDtoList() {
        return scoreRankDetailDtoList;
    }

    public void setScoreRankDetailDtoList(java.util.List<ScoreRankDetailDto> scoreRankDetailDtoList) {
        this.scoreRankDetailDtoList = scoreRankDetailDtoList;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
