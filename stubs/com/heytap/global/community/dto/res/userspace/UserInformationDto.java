package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserInformationDto), with the fields the app reads and writes: a user's own (UserDto's) and the profile's background picture. */
public class UserInformationDto extends com.heytap.global.community.dto.res.UserDto {
    private String bgImageUrl;

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }
}
