package com.nearme.config;

/** Stand-in for the maker's platform library: the config service; the app calls none of its members. */
public interface IConfigXService {
}
