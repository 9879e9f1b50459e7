package com.platform.usercenter.data.request;

/** A package request of the sign-up's business; its key is the app key every request signs. */
public abstract class BaseBizkPackageRequest<Request extends BaseBizkPackageRequest<Request>> extends BasePackageRequest<Request> {
}
