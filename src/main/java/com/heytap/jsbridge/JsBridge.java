/*
 * Builds and owns a JsClient engine configured from a Builder. The constructor copies each builder
 * setting onto the engine and substitutes a GsonSerializer when no serializer was given. Callers
 * then reach the engine through the JsBridgeCore interface. create(WebView) is the short path: it
 * wraps the view in a WebViewEngine and leaves every other setting at the builder defaults.
 */
package com.heytap.jsbridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class JsBridge {

    private final JsClient engine;

    public JsBridge(Builder builder) {
        JsonSerializer serializer = builder.jsonSerializer == null ? new GsonSerializer() : builder.jsonSerializer;
        engine = new JsClient(serializer);
        engine.setWrapResult(builder.wrapResult);
        engine.setStrictMode(builder.strictMode);
        engine.setCompatibilityMode(builder.compatibilityMode);
        engine.setInterval(builder.interval);
        engine.setWebViewProxy(builder.webViewProxy);
        engine.setInterceptors(builder.interceptors);
        engine.setExecutor(builder.executor);
    }

    public static JsBridge create(WebView webView) {
        return new Builder().setWebViewProxy(new WebViewEngine(webView)).build();
    }

    public JsBridgeCore getEngine() {
        return engine;
    }

    /**
     * Writes a static flag in BridgeConstants, so it affects every JsBridge instance, not only
     * this one.
     */
    public void setDebugEnabled(boolean enable) {
        BridgeConstants.debugMode = enable;
    }

    /**
     * Defaults are result wrapping on, compatibility and strict modes off, interval 0, and no
     * executor, proxy or serializer until one is set; every setter returns this for chaining.
     */
    public static class Builder {
        WebViewProxy webViewProxy;
        JsonSerializer jsonSerializer;
        long interval;
        Executor executor;
        boolean compatibilityMode = false;
        boolean strictMode = false;
        boolean wrapResult = true;
        final List<Interceptor2> interceptors = new ArrayList<>();

        /**
         * Null is rejected here at add time; accepted interceptors keep their insertion order in
         * the list.
         */
        public Builder addInterceptor(Interceptor2 interceptor) {
            if (interceptor == null) {
                throw new IllegalArgumentException("interceptor == null");
            }
            interceptors.add(interceptor);
            return this;
        }

        public Builder setWebViewProxy(WebViewProxy webViewProxy) {
            this.webViewProxy = webViewProxy;
            return this;
        }

        public JsBridge build() {
            return new JsBridge(this);
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setCompatibilityMode(boolean isCompatibilityMode) {
            this.compatibilityMode = isCompatibilityMode;
            return this;
        }

        public Builder setJsonSerializer(JsonSerializer jsonSerializer) {
            this.jsonSerializer = jsonSerializer;
            return this;
        }

        public Builder setStrictMode(boolean isStrictMode) {
            this.strictMode = isStrictMode;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setWrapResult(boolean wrapResult) {
            this.wrapResult = wrapResult;
            return this;
        }
    }
}
