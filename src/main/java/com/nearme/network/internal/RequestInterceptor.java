package com.nearme.network.internal;

import net.jalvovia.NetResponse;
import net.jalvovia.RequestFilter;

/**
 * Interceptor for request and response.
 */
public interface RequestInterceptor extends RequestFilter {

    /**
     * It will be called before executing request by network framework.
     *<p> An interceptor can append some customization data to the request,
     * like header fields.
     *
     * @param request the http request entity.
     */
    public void preIntercept(Request request);
    
    /**
     * Counterpart of preIntercept. It receives the request together with the response and an
     * exception.
     */
    public void afterIntercept(Request request, NetResponse response, Exception e);
    
}
