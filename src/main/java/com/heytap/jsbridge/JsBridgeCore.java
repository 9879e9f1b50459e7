/*
 * Declares what a bridge engine exposes: init and destroy, and access to the context, web view
 * proxy and executor. It covers calls into JavaScript and raw script evaluation with a
 * ResponseCallback, named handler registration and lookup, interceptors, event dispatch and flush.
 * It also pairs setters and getters for the compatibility, strict, interval and result-wrapping
 * settings that JsBridge copies from its Builder.
 */
package com.heytap.jsbridge;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public interface JsBridgeCore {

    void init();

    void destroy();

    Context getContext();

    void setExecutor(Executor workerExecutor);

    WebViewProxy getWebViewProxy();

    void setWebViewProxy(WebViewProxy webViewProxy);

    void callJsMethod(String methodName, Object parameter, ResponseCallback callback);

    void addInterceptor(Interceptor2 interceptor);

    void evaluateJs(String script, ResponseCallback callback);

    void injectScript(String jsScript);

    void register(String name, Object handler);

    void setCompatibilityMode(boolean enable);

    boolean isCompatibilityMode();

    void setStrictMode(boolean strictMode);

    boolean isStrictMode();

    void setInterval(long interval);

    long getInterval();

    void setWrapResult(boolean wrapResult);

    boolean isWrapResult();

    void dispatchEvent(Object event);

    Request2 findHandler(String action);

    List<Interceptor2> interceptors();

    void flush();

    String getBridgeVersion();

    Request2 createRequest(String action, String params);

}
