package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.MediatorLiveData;

/** The states of one request as a screen observes them. */
public class ResourceLiveData<T> extends MediatorLiveData<Resource<T>> {
}
