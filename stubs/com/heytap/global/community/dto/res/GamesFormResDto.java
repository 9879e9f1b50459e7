package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (GamesFormResDto), with the fields the app reads and writes. */
public class GamesFormResDto implements java.io.Serializable {
}
