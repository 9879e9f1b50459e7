/*
 * Holds one recently played lobby game: its app id, icon, web game URL, package name and the time
 * it was recorded. All are fixed in the constructor and read back through getters.
 */
package com.games.gameslobby.tangram.bean;

/** A game played in the lobby, kept for the recent-play card (stored as JSON). */
public class RecentPlayGameBean {

    private String appid;
    private String appIcon;
    private String h5_url;
    private String pkgName;
    /**
     * Wall-clock milliseconds, as the web game screen passes System.currentTimeMillis() when the
     * game opens.
     */
    private long time;

    public RecentPlayGameBean(String appid, String appIcon, String h5_url, String pkgName, long time) {
        this.appid = appid;
        this.appIcon = appIcon;
        this.h5_url = h5_url;
        this.pkgName = pkgName;
        this.time = time;
    }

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
