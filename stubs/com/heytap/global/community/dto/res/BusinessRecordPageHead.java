package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (BusinessRecordPageHead), with the fields the app reads and writes. */
public class BusinessRecordPageHead implements java.io.Serializable {
}
