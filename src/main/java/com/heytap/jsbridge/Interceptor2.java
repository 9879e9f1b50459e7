/*
 * Intercepts a call through a chain exposing its request and proceed.
 */
package com.heytap.jsbridge;

public interface Interceptor2 {

    Object intercept(Chain chain);

    interface Chain {
        Object proceed(Request2 request);
        Request2 request();
    }
}
