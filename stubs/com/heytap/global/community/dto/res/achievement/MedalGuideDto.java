package com.heytap.global.community.dto.res.achievement;

/** Stand-in for the maker's server model (MedalGuideDto), with the fields the app reads and writes. */
public class MedalGuideDto implements java.io.Serializable {
}
