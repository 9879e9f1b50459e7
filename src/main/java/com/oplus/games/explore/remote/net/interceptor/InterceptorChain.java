/*
 * Forwards each before and after callback to a list of interceptors in insertion order, calling
 * each one only when its matches2 accepts the request. A Builder gathers the list and build copies
 * it into a new chain.
 */
package com.oplus.games.explore.remote.net.interceptor;

import net.jalvovia.NetResponse;
import net.jalvovia.LegacyRequestInterceptor;

import com.nearme.network.internal.Request;
import com.nearme.network.internal.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain implements LegacyRequestInterceptor {

    /**
     * Set to true by every build call, not only chains started from createDefaultChain, and never
     * reset here.
     */
    public static boolean defaultChainEnabled = false;

    private List<RequestInterceptor> interceptors = new ArrayList<>();

    private void addInterceptor(RequestInterceptor requestInterceptor) {
        interceptors.add(requestInterceptor);
    }

    /**
     * Returns a Builder, so callers can add more interceptors before build. The advertising-id
     * interceptor runs before cache control.
     */
    public static Builder createDefaultChain() {
        Builder builder = new Builder();
        builder.addInterceptor(new AdvertisingIdInterceptor()).addInterceptor(new CacheControlInterceptor());
        return builder;
    }

    @Override
    public boolean matches2(Request request) {
        return true;
    }

    @Override
    public void afterIntercept(Request request, NetResponse networkResponse, Exception exception) {
        if (request == null) {
            return;
        }

        // After callbacks run in the same order as before callbacks, not reversed.
        for (RequestInterceptor interceptor : interceptors) {
            if (interceptor.matches2(request)) {
                interceptor.afterIntercept(request, networkResponse, exception);
            }
        }
    }

    @Override
    public void preIntercept(Request request) {
        if (request == null) {
            return;
        }
        // The tag is generated before any interceptor runs. A null request skips both callbacks.
        request.generateStaticTag();

        for (RequestInterceptor interceptor : interceptors) {
            if (interceptor.matches2(request)) {
                interceptor.preIntercept(request);
            }
        }
    }

    public static class Builder {

        private List<RequestInterceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(RequestInterceptor requestInterceptor) {
            interceptors.add(requestInterceptor);
            return this;
        }

        public InterceptorChain build() {
            InterceptorChain interceptorChain = new InterceptorChain();
            for (RequestInterceptor interceptor : interceptors) {
                interceptorChain.addInterceptor(interceptor);
            }
            InterceptorChain.defaultChainEnabled = true;
            return interceptorChain;
        }
    }
}
