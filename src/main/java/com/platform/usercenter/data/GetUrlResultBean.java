package com.platform.usercenter.data;

/** The page of a business (such as finding a forgotten password) to open. */
public class GetUrlResultBean {
    private final String requestUrl;

    public GetUrlResultBean(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
