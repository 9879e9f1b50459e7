package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (MessagePageHead), with the fields the app reads and writes. */
public class MessagePageHead implements java.io.Serializable {
}
