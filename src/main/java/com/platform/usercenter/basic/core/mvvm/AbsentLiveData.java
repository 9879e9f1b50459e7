package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds one fixed value from the start and never changes.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData(T value) {
        postValue(value);
    }

    public static <T> LiveData<T> create(T value) {
        return new AbsentLiveData<>(value);
    }
}
