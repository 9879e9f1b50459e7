package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (AnnotationDto), with the fields the app reads and writes. */
public class AnnotationDto implements java.io.Serializable {
}
