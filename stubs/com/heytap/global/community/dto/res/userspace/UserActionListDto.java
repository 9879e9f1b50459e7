package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserActionListDto), with the fields the app reads and writes. */
public class UserActionListDto implements java.io.Serializable {
}
