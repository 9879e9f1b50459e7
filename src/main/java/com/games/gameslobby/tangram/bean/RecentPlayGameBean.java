package com.games.gameslobby.tangram.bean;

/** A game played in the lobby, kept for the recent-play card (stored as JSON). */
public class RecentPlayGameBean {

    private String appid;
    private String appIcon;
    private String h5_url;
    private String pkgName;
    private long time;

    public String getAppid() {
        return appid;
    }


    public String getAppIcon() {
        return appIcon;
    }


    public String getH5_url() {
        return h5_url;
    }


    public String getPkgName() {
        return pkgName;
    }


    public long getTime() {
        return time;
    }

}
