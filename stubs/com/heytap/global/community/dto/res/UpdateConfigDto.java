package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (UpdateConfigDto), with the fields the app reads and writes. */
public class UpdateConfigDto implements java.io.Serializable {
}
