/*
 * Exception carrying a network error code and an optional NetResponse. The code starts at -1. It
 * is copied from a wrapped BaseDALException, then replaced by the response status code when a
 * non-null response is given. getMessage prefers the superclass message while mThrowable is set;
 * otherwise it builds a message from the response status and its UTF-8 body.
 */
package com.nearme.network.internal;

import net.jalvovia.NetResponse;

import com.nearme.network.exception.BaseDALException;

import java.io.IOException;
import java.util.Map;

public class NetWorkError extends BaseDALException {

    private int errorCode = -1;
    private NetResponse networkResponse;

	public NetWorkError(Throwable t) {
        super(t);
        if (t instanceof BaseDALException){
            BaseDALException dalException = (BaseDALException) t;
            errorCode = dalException.getErrorCode();
        }
    }

	/**
	 * this(t) runs first, so a non-null response's status code overwrites any code taken from a
	 * wrapped BaseDALException.
	 */
	public NetWorkError(Throwable t, NetResponse networkResponse){
	    this(t);
	    if (networkResponse != null) {
            this.networkResponse = networkResponse;
            errorCode = networkResponse.getStatusCode();
        }
    }
    public NetWorkError(NetResponse networkResponse) {
        if (networkResponse != null) {
            this.networkResponse = networkResponse;
            errorCode = networkResponse.getStatusCode();
        }
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // While mThrowable is set, the response body is never read for the message.
        if (mThrowable != null) {
            return super.getMessage();
        }

        // Example: status 500 with body "oops" gives "network error#responseCode:500oops". If
        // decoding throws an IOException, the trace is printed and the superclass message is
        // returned instead.
        try {
            if (networkResponse != null && networkResponse.getBody() != null) {
                return "network error#"
                        + "responseCode:"
                        + networkResponse.getStatusCode()
                        + new String(networkResponse.getBody(), "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return super.getMessage();
    }

    public int getResponseCode() {
        return getErrorCode();
    }

    public final Map<String, String> getResponseHeaders() {
        return networkResponse != null ? networkResponse.headers : null;
    }
}
