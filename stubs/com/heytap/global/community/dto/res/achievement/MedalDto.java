package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (MedalDto), with the fields the app reads and writes. */
public class MedalDto implements java.io.Serializable {
    private long id;
    private String picUrl;
    private String medalName;
    private int medalLevel;
    private int win;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
