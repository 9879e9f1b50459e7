package com.platform.usercenter.data.request;

/** A request of the account server's older token protocol, signed as the others are. */
public abstract class BaseOldRequestBean<Request extends BaseOldRequestBean<Request>> extends BaseRequestBean<Request> {
    /** Call after every field is set. */
    public void signOld(Request request) {
        sign(request);
    }
}
