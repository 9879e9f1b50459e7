package com.heytap.cdo.card.domain.dto.games.resource;

/** Stand-in for the maker's server model (UserDto), with the fields the app reads and writes. */
public class UserDto implements java.io.Serializable {
    private String userId;
    private String username;
    private String avatar;
    private String officialImageUrl;
    private String medalImageUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
}
