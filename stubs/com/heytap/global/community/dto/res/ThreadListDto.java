package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ThreadListDto), with the fields the app reads and writes. */
public class ThreadListDto implements java.io.Serializable {
}
