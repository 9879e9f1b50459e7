package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (UpdateGuideDto), with the fields the app reads and writes. */
public class UpdateGuideDto implements java.io.Serializable {
}
