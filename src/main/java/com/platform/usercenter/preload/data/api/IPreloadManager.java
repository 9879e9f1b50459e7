package com.platform.usercenter.preload.data.api;

import android.webkit.WebResourceResponse;

import androidx.lifecycle.LiveData;

/** A page preloader: the resources it fetched ahead, and the data it asks for beside the page. */
public interface IPreloadManager {

    interface IPreloadResManager {
        WebResourceResponse getWebResponse(String url);
    }

    interface IParallelManager {
        boolean isParallelUrl(String url);

        LiveData<Object> getParallelPageData(String url);
    }
}
