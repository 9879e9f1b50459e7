package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (AboutDTO): a game's description, with the fields the app reads. */
public class AboutDTO implements java.io.Serializable {
    private String appDesc;

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }
}
