package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserInformationDto), with the fields the app reads and writes: a user's own (UserDto's). */
public class UserInformationDto extends com.heytap.global.community.dto.res.UserDto {
}
