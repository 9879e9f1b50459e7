package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (GameAchvDto), with the fields the app reads and writes. */
public class GameAchvDto implements java.io.Serializable {
    private long id;
    private String picUrl;
    private String nameTranslateKey;
    private String descTranslateKey;
    private int win;
    private long receiveTime;
    private int isTurnOn;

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

    public String getNameTranslateKey() {
        return nameTranslateKey;
    }

    public void setNameTranslateKey(String nameTranslateKey) {
        this.nameTranslateKey = nameTranslateKey;
    }

    public String getDescTranslateKey() {
        return descTranslateKey;
    }

    public void setDescTranslateKey(String descTranslateKey) {
        this.descTranslateKey = descTranslateKey;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getIsTurnOn() {
        return isTurnOn;
    }

    public void setIsTurnOn(int isTurnOn) {
        this.isTurnOn = isTurnOn;
    }
}
