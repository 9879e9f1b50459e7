package com.nearme.network.request;

import com.nearme.network.cache.CacheStrategy;

import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's network library: a POST of getRequestBody(), gzipped unless turned off. */
public abstract class PostRequest implements IRequest {

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public CacheStrategy cacheStrategy() {
        return CacheStrategy.FORCE_NETWORK;
    }

    @Override
    public boolean gzip() {
        return true;
    }

    @Override
    public String generateRequestBody() {
        byte[] content = getRequestBody() == null ? null : getRequestBody().getContent();
        return content == null ? null : new String(content, StandardCharsets.UTF_8);
    }
}
