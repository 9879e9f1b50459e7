package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserInformationDto), with the fields the app reads and writes. */
public class UserInformationDto implements java.io.Serializable {
}
