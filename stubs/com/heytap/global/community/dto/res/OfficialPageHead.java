package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (OfficialPageHead), with the fields the app reads and writes. */
public class OfficialPageHead implements java.io.Serializable {
}
