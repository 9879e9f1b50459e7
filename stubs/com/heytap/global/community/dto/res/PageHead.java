package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (PageHead), with the fields the app reads and writes. */
public class PageHead implements java.io.Serializable {
}
