package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (AchievementPageDto), with the fields the app reads and writes. */
public class AchievementPageDto implements java.io.Serializable {
}
