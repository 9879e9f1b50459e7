package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (UserDto), with the fields the app reads and writes. */
public class UserDto implements java.io.Serializable {
    private String userId;
    private String name;
    private String avatar;
    private String introduction;
    private java.util.List<GameAchvDto> gaList;
    private String medalPic;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public java.util.List<GameAchvDto> getGaList() {
        return gaList;
    }

    public void setGaList(java.util.List<GameAchvDto> gaList) {
        this.gaList = gaList;
    }

    public String getMedalPic() {
        return medalPic;
    }

    public void setMedalPic(String medalPic) {
        this.medalPic = medalPic;
    }
}
