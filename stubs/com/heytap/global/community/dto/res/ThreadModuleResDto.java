package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (ThreadModuleResDto), with the fields the app reads and writes. */
public class ThreadModuleResDto implements java.io.Serializable {
}
