/*
 * Before a request is sent, gives requests with method code 0 that ask for force caching a
 * forced-cache strategy, unless the URL ends in an image or APK extension or the time is
 * 00:00–00:30. The cache lifetime runs to the next local midnight, capped at two hours.
 */
package com.oplus.games.explore.remote.net.interceptor;

import net.jalvovia.NetResponse;
import net.jalvovia.LegacyRequestInterceptor;

import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.internal.Request;

import java.util.Calendar;

public class CacheControlInterceptor implements LegacyRequestInterceptor {

    public static final String logTag = "NetLog";

    /**
     * 页面请求缓存两小时
     */
    public static final int maxCacheAge = 2 * 60 * 60 * 1000;

    /**
     * 判断是否接口使用缓存
     */
    private boolean shouldForceCache(Request request) {
        // Any method code other than 0 is left without a strategy from this class.
        if (request.getMethod() != 0) {
            return false;
        }
        if (request.getCacheControl().isForceCache()) {
            // 00:00-00:30 forceCache not valid
            return !isInMidnightWindow();
        }
        return false;
    }

    // 00:00 - 00:30
    private boolean isInMidnightWindow() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        long startMills = start.getTimeInMillis();

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 30);
        end.set(Calendar.SECOND, 0);
        long endMills = end.getTimeInMillis();

        long now = System.currentTimeMillis();
        // Both ends are inclusive, so 00:30:00 still counts as inside the window.
        return now >= startMills && now <= endMills;
    }

    /**
     * 获取现在到次日0点的时间差，最长两小时
     */
    public int getCacheDuration() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long delta = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        // At 23:00 the delta is 3,600,000 ms and is kept as is. At 20:00 it is 14,400,000 ms and
        // is capped to 7,200,000, which also keeps the int cast in range.
        if (delta < 0 || delta > maxCacheAge) {
            delta = maxCacheAge;
        }
        return (int) delta;
    }

    /**
     * 配置request的缓存策略
     */
    private void applyCacheStrategy(Request request) {
        if (shouldForceCache(request)) {
            CacheStrategy cacheStrategy = new CacheStrategy.Builder().forceCache(getCacheDuration()).build();
            request.setCacheStragegy(cacheStrategy);
        }
    }

    @Override
    public boolean matches2(Request request) {
        return true;
    }

    @Override
    public void preIntercept(Request request) {
        // 过滤掉图片和安装包请求
        if (!request.getUrl().matches("https?://.+\\.(jpg|gif|png|JPG|webp|PNG|apk|APK)")) {
            // String.matches must match the whole URL, so an image URL followed by a query string
            // is not filtered out and can still be force-cached.
            applyCacheStrategy(request);
        }
    }

    @Override
    public void afterIntercept(Request request, NetResponse networkResponse, Exception exception) {
    }
}
