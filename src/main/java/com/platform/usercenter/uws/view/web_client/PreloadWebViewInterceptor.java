/*
 * Serves preloaded web resources and starts parallel page-data requests, both through the managers
 * held by the UwsPreloadManager singleton. getPreloadResponse first normalizes the url with
 * unifiedUrl. It then asks the resource manager for a cached WebResourceResponse and wraps the
 * outcome as a success or one of four coded failures instead of throwing. isPreloadRequest decides
 * whether a url has parallel data. parallelRequestData then forwards each result of that request,
 * serialized as JSON, into a MutableLiveData owned by the caller.
 */
package com.platform.usercenter.uws.view.web_client;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.platform.usercenter.preload.data.api.IPreloadManager;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.UwsPreloadManager;
import com.platform.usercenter.uws.preload.InterceptorResponse;
import com.platform.usercenter.uws.preload.WebResourceResponseFail;
import com.platform.usercenter.uws.preload.WebResourceResponseResult;
import com.platform.usercenter.uws.preload.WebResourceResponseSuccess;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * @Description 拦截缓存数据，并处理网络请求
 */
public class PreloadWebViewInterceptor {

    private static final String TAG = "PreloadWebInterceptor";

    /**
     * 获取预加载文件
     *
     * @param url 请求链接
     * @return 预加载返回结果
     */
    public static WebResourceResponseResult getPreloadResponse(String url) {
        // An empty or null url fails with FAIL_5000 before normalization, so this is the only
        // failure whose result carries a null url.
        if (TextUtils.isEmpty(url)) {
            return new WebResourceResponseFail(InterceptorResponse.getFAIL_5000().getFirst(), InterceptorResponse.getFAIL_5000().getSecond(), null);
        }

        // Lookups are keyed by the normalized url, so requests that differ only in query or
        // fragment hit the same preloaded entry.
        url = unifiedUrl(url);

        IPreloadManager.IPreloadResManager parallelLoadManager = UwsPreloadManager.getInstance().getPreloadResManager();
        // A missing resource manager is not treated as an exception; it falls through to FAIL_5001
        // at the end.
        if (parallelLoadManager != null) {
            try {
                WebResourceResponse webResponse = parallelLoadManager.getWebResponse(url);
                // FAIL_5002 means the manager is present but holds no response for this url.
                if (webResponse == null) {
                    return new WebResourceResponseFail(InterceptorResponse.getFAIL_5002().getFirst(), InterceptorResponse.getFAIL_5002().getSecond(), url);
                }
                return new WebResourceResponseSuccess(webResponse, url);
            } catch (Exception e) {
                // FAIL_5003 appends the exception message to the code's text. Like the other
                // failure codes it carries the looked-up url.
                return new WebResourceResponseFail(InterceptorResponse.getFAIL_5003().getFirst(), (InterceptorResponse.getFAIL_5003().getSecond() + e.getMessage()), url);
            }
        }
        return new WebResourceResponseFail(InterceptorResponse.getFAIL_5001().getFirst(), InterceptorResponse.getFAIL_5001().getSecond(), url);
    }

    /**
     * 判断链接是否需要并行加载接口
     *
     * @param url 请求链接
     * @return 是否为并行加载链接
     */
    public static boolean isPreloadRequest(String url) {
        IPreloadManager.IParallelManager parallelManager = UwsPreloadManager.getInstance().getParallelManager();
        // Returns false, and logs the same message, both for an empty url and for a missing
        // parallel manager.
        if (!TextUtils.isEmpty(url) && parallelManager != null) {
            return parallelManager.isParallelUrl(url);
        }

        UCLogUtil.i(TAG, "url is null");
        return false;
    }

    /**
     * 并行接口请求
     *
     * @param cacheData 缓存数据传递
     * @param url       请求链接
     */
    public static void parallelRequestData(MutableLiveData<String> cacheData, String url) {
        IPreloadManager.IParallelManager parallelManager = UwsPreloadManager.getInstance().getParallelManager();
        if (parallelManager != null) {
            // observeForever must be called on the main thread, and the observer keeps receiving
            // every later emission of the returned LiveData. When the parallel manager is missing,
            // nothing is ever posted to cacheData.
            parallelManager.getParallelPageData(url).observeForever(coreResponse -> {
                UCLogUtil.i(TAG, "get cache data success:  " + url);
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // serializeNulls writes null fields as explicit JSON nulls, so the consumer
                    // sees every key of the response.
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    String json = gson.toJson(coreResponse);
                    // postValue delivers on the main thread, and several posts made before
                    // delivery collapse to the latest value.
                    cacheData.postValue(json);
                } catch (Exception e) {
                    // A serialization failure posts null, so observers must treat null as no data.
                    cacheData.postValue(null);
                    UCLogUtil.e(TAG, e);
                }
            });
        }
    }

    /**
     * 去后置参数
     *
     * @param url 请求链接
     * @return 去除参数
     */
    private static String unifiedUrl(String url) {
        // Rebuilds the url from protocol, host and path only, dropping port, query and fragment.
        // For example, a url with host h, port 8080, path /p/a.html and query x=1 comes back as
        // its protocol, "://", h and /p/a.html. A malformed url is logged and returned unchanged.
        try {
            URL u = new URL(url);
            url = u.getProtocol() + "://" + u.getHost() + u.getPath();
        } catch (MalformedURLException e) {
            UCLogUtil.e(TAG, e);
        }
        return url;
    }
}
