package com.heytap.jsbridge;

/**
 * Builds a Request2 for a resolved MethodNode from the request URL and any posted data.
 */
public interface RequestFactory {

    Request2 createRequest(MethodNode methodNode, String requestUrl, String postData);
}
