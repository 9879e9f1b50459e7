package com.platform.usercenter.proxy.entity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A link that the account server hands out (a service row, a red point's message): the ways to
 * open it, in order of preference.
 */
@Keep
public class LinkDataAccount {
    public List<LinkDetail> linkDetail;

    @Keep
    public static class LinkDetail {
        /** "NATIVE" (an app's page, by package and action) or a web page ("WEB"). */
        public String linkType;
        public String packageName;
        public String linkUrl;
    }
}
