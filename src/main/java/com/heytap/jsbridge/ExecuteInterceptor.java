/*
 * Final interceptor step: it runs the request via invokeOnThread rather than passing it further
 * along.
 */
package com.heytap.jsbridge;

final class ExecuteInterceptor implements Interceptor2 {

    @Override
    public Object intercept(Chain chain) {
        return ((BaseRequest2) chain.request()).invokeOnThread();
    }
}
