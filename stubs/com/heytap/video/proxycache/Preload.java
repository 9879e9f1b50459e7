package com.heytap.video.proxycache;

/** Stand-in for the video SDK's preload request (see ProxyService): the URL to fetch ahead. */
public class Preload {
    public String url;
}
