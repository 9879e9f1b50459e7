package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (ForumLevelDto), with the fields the app reads and writes. */
public class ForumLevelDto implements java.io.Serializable {
}
