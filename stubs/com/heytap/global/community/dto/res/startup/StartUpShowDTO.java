package com.heytap.global.community.dto.res.startup;

/** Stand-in for the maker's server model (StartUpShowDTO), with the fields the app reads and writes. */
public class StartUpShowDTO implements java.io.Serializable {
}
