package com.platform.usercenter.data.request;

import com.platform.usercenter.common.business.GlobalReqPackageManager;

/** An account-server request made for the app that asked for the login: its package is signed too. */
public abstract class BasePackageRequest<Request extends BasePackageRequest<Request>> extends BaseRequestBean<Request> {
    private final String pkgName = GlobalReqPackageManager.getInstance().getPackageName();
}
