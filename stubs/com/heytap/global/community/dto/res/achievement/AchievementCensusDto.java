package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (AchievementCensusDto), with the fields the app reads and writes. */
public class AchievementCensusDto implements java.io.Serializable {
    private int awards;
    private String officialImageUrl;
    private String medalImageUrl;
    private int articalNum;
    private int gameNum;
    private int postNum;

    public int getAwards() {
        return awards;
    }

    public void setAwards(int awards) {
        this.awards = awards;
    }

    public String getOfficialImageUrl() {
        return officialImageUrl;
    }

    public void setOfficialImageUrl(String officialImageUrl) {
        this.officialImageUrl = officialImageUrl;
    }

    public String getMedalImageUrl() {
        return medalImageUrl;
    }

    public void setMedalImageUrl(String medalImageUrl) {
        this.medalImageUrl = medalImageUrl;
    }

    public int getArticalNum() {
        return articalNum;
    }

    public void setArticalNum(int articalNum) {
        this.articalNum = articalNum;
    }

    public int getGameNum() {
        return gameNum;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }
}
