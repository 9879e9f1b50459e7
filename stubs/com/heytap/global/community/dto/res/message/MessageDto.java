package com.heytap.global.community.dto.res.message;

/** Stand-in for the maker's server model (MessageDto), with the fields the app reads and writes. */
public class MessageDto implements java.io.Serializable {
}
