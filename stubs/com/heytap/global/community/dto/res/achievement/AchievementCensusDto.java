package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (AchievementCensusDto), with the fields the app reads and writes. */
public class AchievementCensusDto implements java.io.Serializable {
}
