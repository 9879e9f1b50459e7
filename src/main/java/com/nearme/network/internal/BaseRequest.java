/*
 * Request subclass adding a step that parses a NetResponse into T; the URL-only constructor passes
 * method 0.
 */
package com.nearme.network.internal;

import net.jalvovia.NetResponse;

public abstract class BaseRequest<T> extends Request {

	public BaseRequest(String url) {
		this(0, url);
	}
	
	public BaseRequest(int method, String url) {
		super(method, url);
	}
	
	public abstract T parseNetworkResponse(NetResponse response);

}
