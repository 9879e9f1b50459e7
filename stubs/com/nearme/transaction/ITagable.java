package com.nearme.transaction;

/** Stand-in for the maker's platform library: something that tags the requests it makes. */
public interface ITagable {
    String getTag();
}
