package com.heytap.global.community.dto.req.userspace;

/** Stand-in for the maker's server model (UserIntroductionDto), with the fields the app reads and writes. */
public class UserIntroductionDto implements java.io.Serializable {
    private String bgImageUrl;
    private String introduction;

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
