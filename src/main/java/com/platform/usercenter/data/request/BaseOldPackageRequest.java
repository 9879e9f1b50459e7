package com.platform.usercenter.data.request;

/** A package request of the server's older paths, signed as the others are. */
public abstract class BaseOldPackageRequest<Request extends BaseOldPackageRequest<Request>> extends BasePackageRequest<Request> {

    /** Call after every field is set. */
    public void signOld(Request request) {
        sign(request);
    }
}
