package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ScoreRankDetailDto), with the fields the app reads and writes. */
public class ScoreRankDetailDto implements java.io.Serializable {
    private int num;
    private String userId;
    private String avatar;
    private String userName;
    private int score;
    private String country;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
