package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ThreadInstanceDto), with the fields the app reads and writes. */
public class ThreadInstanceDto implements java.io.Serializable {
}
