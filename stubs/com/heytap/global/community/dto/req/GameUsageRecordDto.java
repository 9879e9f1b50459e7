package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (GameUsageRecordDto), with the fields the app reads and writes. */
public class GameUsageRecordDto implements java.io.Serializable {
}
