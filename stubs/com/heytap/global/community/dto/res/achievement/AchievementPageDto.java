package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (AchievementPageDto), with the fields the app reads and writes. */
public class AchievementPageDto implements java.io.Serializable {
    private java.util.List<OfficialDto> officialList;
    private java.util.List<MedalDto> medalList;

    public java.util.List<OfficialDto> getOfficialList() {
        return officialList;
    }

    public void setOfficialList(java.util.List<OfficialDto> officialList) {
        this.officialList = officialList;
    }

    public java.util.List<MedalDto> getMedalList() {
        return medalList;
    }

    public void setMedalList(java.util.List<MedalDto> medalList) {
        this.medalList = medalList;
    }
}
