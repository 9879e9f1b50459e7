package com.nearme.network;

import com.nearme.IComponent;
import com.nearme.network.exception.BaseDALException;
import com.nearme.network.internal.BaseRequest;
import com.nearme.network.internal.RequestInterceptor;
import com.nearme.network.request.IRequest;
import com.nearme.transaction.ITagable;

import net.jalvovia.NetResult;

import java.util.HashMap;

/**
 * Stand-in for the maker's network library: sends requests on the calling thread and decodes the
 * answers. Its component name is "netengine".
 */
public interface INetRequestEngine extends IComponent {

    void setInterceptor(RequestInterceptor interceptor);

    /** The type of bodies that name none, and the type asked of the server's answers. */
    void setDefaultMimeType(String mimeType);

    <T> T request(BaseRequest<T> request) throws BaseDALException;

    <T> T request(ITagable tagable, IRequest request, HashMap<String, String> headers) throws BaseDALException;

    <T> NetResult<T> compoundRequest(ITagable tagable, IRequest request, HashMap<String, String> headers)
            throws BaseDALException;
}
