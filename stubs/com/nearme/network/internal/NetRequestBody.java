package com.nearme.network.internal;

import java.io.IOException;

/**
 * Stand-in for the maker's network library: the body of a request. A null type means the
 * engine's default MIME type.
 */
public interface NetRequestBody {

    byte[] getContent();

    long getLength() throws IOException;

    String getType();
}
