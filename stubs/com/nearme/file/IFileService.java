package com.nearme.file;

/** Stand-in for the maker's platform library: the file service; the app calls none of its members. */
public interface IFileService {
}
