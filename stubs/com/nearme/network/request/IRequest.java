package com.nearme.network.request;

import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.internal.NetRequestBody;

/**
 * Stand-in for the maker's network library: a request to the app's servers, answered with an
 * object of getResultDtoClass().
 */
public interface IRequest {

    /** 0 for GET, 1 for POST (the methods of com.nearme.network.internal.Request). */
    int getMethod();

    String getUrl();

    Class<?> getResultDtoClass();

    /** The body of a POST; null for a GET. */
    NetRequestBody getRequestBody();

    CacheStrategy cacheStrategy();

    boolean gzip();

    /** What is sent besides the headers: a GET's URL with its query, a POST's body as text. */
    String generateRequestBody();
}
