package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ConfigDto), with the fields the app reads and writes. */
public class ConfigDto implements java.io.Serializable {
}
