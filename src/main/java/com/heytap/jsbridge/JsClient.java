/*
 * Registers Java objects' bridge methods by name, turns each page call into a Request2 through the
 * RequestRouter, and sends scripts and results back through the WebViewProxy on the main thread.
 * The methods map and the apis list are guarded by this object's lock: register and dispatchEvent
 * fill them, newRequest reads them, and release empties them. Until a WebViewProxy is set,
 * evaluateJs drops scripts and getContext returns null.
 */
package com.heytap.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The bridge engine. It keeps the registered methods, one MethodNode chain per method name, turns
 * each page call into a Request2 through the RequestRouter, and sends results back to the page
 * through the injected appJsBridge script.
 */
public class JsClient implements JsBridgeCore {
    private static final String TAG = "JsClient";

    private final JsonSerializer serializer;
    private final RequestRouter router;
    /**
     * Keyed by bare method name. Each value heads a chain of nodes linked by next, one per
     * registration, so the same name from two owners or overloads is kept in order; insertion
     * order also orders the candidates in similarMessage.
     */
    private final Map<String, MethodNode> methods = new LinkedHashMap<>();
    private final List<JsApi> apis = new ArrayList<>();
    private final List<Interceptor2> interceptors = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every task is posted to the main looper, so it runs later even when submitted from the main
     * thread.
     */
    private final Executor mainExecutor = mainHandler::post;
    private final Interceptor2 invokeInterceptor = new ExecuteInterceptor();
    /**
     * Reads getTimeout at each request rather than once. Requests that are not BaseRequest2 pass
     * through without a timeout.
     */
    private final Interceptor2 timeoutInterceptor = chain -> {
        Request2 request = chain.request();
        if (request instanceof BaseRequest2) {
            ((BaseRequest2) request).setTimeout(getTimeout());
        }
        return chain.proceed(request);
    };
    private WebViewProxy webViewProxy;
    private Executor executor;
    private boolean compatibilityMode;
    private boolean strictMode;
    private boolean wrapResult = true;
    private long interval;
    private long timeout = BaseRequest2.DEFAULT_TIMEOUT;

    public JsClient(JsonSerializer serializer) {
        this.serializer = serializer;
        this.router = new RequestRouter(this, serializer);
    }

    /**
     * Adds the _jsBridge object that the injected script calls.
     */
    @Override
    public void init() {
        // Does nothing without a proxy; setWebViewProxy calls it again, so each proxy that is set
        // gets its own JsBridgeHandler.
        if (webViewProxy != null) {
            webViewProxy.addJavascriptInterface(new JsBridgeHandler(this), BridgeConstants.BRIDGE_NAME);
        }
    }

    @Override
    public void destroy() {
        release();
    }

    public synchronized void release() {
        // Only the registrations are dropped. Interceptors, the executor and the proxy stay, so
        // objects can be registered again afterwards.
        methods.clear();
        apis.clear();
    }

    @Override
    public Context getContext() {
        return webViewProxy == null ? null : webViewProxy.getContext();
    }

    @Override
    public void setExecutor(Executor workerExecutor) {
        this.executor = workerExecutor;
    }

    /**
     * MAIN_THREAD runs on the main looper; the other modes on the worker executor, a
     * "js_bridge_worker" thread unless one was set.
     */
    public synchronized Executor getExecutor(int threadMode) {
        if (threadMode == ThreadMode2.MAIN_THREAD) {
            return mainExecutor;
        }
        // Created lazily under this object's lock, so concurrent callers share one WorkerExecutor;
        // a later setExecutor replaces it.
        if (executor == null) {
            executor = new WorkerExecutor();
        }
        return executor;
    }

    @Override
    public WebViewProxy getWebViewProxy() {
        return webViewProxy;
    }

    @Override
    public void setWebViewProxy(WebViewProxy webViewProxy) {
        this.webViewProxy = webViewProxy;
        init();
    }

    public void setInterceptors(List<Interceptor2> interceptors) {
        // The given list is copied, so later changes to it don't reach this client; a null list
        // makes addAll throw after the old list is already cleared.
        this.interceptors.clear();
        this.interceptors.addAll(interceptors);
    }

    @Override
    public void callJsMethod(String methodName, Object parameter, ResponseCallback callback) {
        // A String is taken as already-encoded text and not serialized again; other values go
        // through the serializer, and null becomes NULL_VALUE.
        String value = parameter instanceof String ? (String) parameter : toJsonString(parameter);
        evaluateJs(JsBridgeUtils.buildCallScript(methodName, value), callback);
    }

    @Override
    public void addInterceptor(Interceptor2 interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * WebView calls must come from the main thread, so scripts from other threads are posted there.
     */
    @Override
    public void evaluateJs(String script, ResponseCallback callback) {
        // A missing proxy or an empty script is dropped silently, and callback is never called.
        if (webViewProxy == null || TextUtils.isEmpty(script)) {
            return;
        }
        String js = JsBridgeUtils.wrapJs(script);
        if (JsBridgeUtils.isMainThread()) {
            webViewProxy.evaluateJavascript(js, callback);
        } else {
            mainHandler.post(() -> webViewProxy.evaluateJavascript(js, callback));
        }
    }

    @Override
    public void injectScript(String jsScript) {
        evaluateJs(jsScript, null);
    }

    /**
     * Registers a DirectHandler under the name itself, and any other object's bridge methods under
     * their own names with the object's name as owner, so the page may call "name.method" or
     * "method".
     */
    @Override
    public synchronized void register(String name, Object handler) {
        if (handler == null) {
            return;
        }
        if (handler instanceof DirectHandler) {
            MethodInfo info = ApiMethodParser.buildMethodInfo(handler);
            // A DirectHandler needs a non-empty name and parsable info. It is chained with a null
            // owner and, unlike other objects, never appears in getApis.
            if (info != null && !TextUtils.isEmpty(name)) {
                info.setDirectCall(true);
                addNode(name, new MethodNode(handler, null, info));
            }
            return;
        }
        JsBridgeClass bridgeClass = handler.getClass().getAnnotation(JsBridgeClass.class);
        JsApi api = new JsApi(name, bridgeClass == null ? null : bridgeClass.desc());
        MetaInfo metaInfo = MetaInfo.fromBridge(handler);
        // getMethods yields public methods, inherited ones included, in no guaranteed order, so
        // the order of same-named overloads in a chain can vary.
        for (Method method : handler.getClass().getMethods()) {
            if (!isBridgeMethod(method)) {
                continue;
            }
            MethodInfo info = ApiMethodParser.createMethodInfo(method, metaInfo);
            // Excluded methods are always skipped, and hidden ones only in strict mode. The mode
            // is read now, so changing it later leaves existing registrations as they are.
            if (info.isExcluded() || (strictMode && info.isHidden())) {
                continue;
            }
            // Registered under the bare method name, so the page may omit the owner; the object's
            // name stays in the node, and newRequest hands any requested owner to the router.
            addNode(info.getName(), new MethodNode(handler, name, info));
            api.methods.add(describe(method, info));
        }
        // The api entry is added even when no method qualified, and registering the same name
        // twice gives two entries.
        apis.add(api);
    }

    private boolean isBridgeMethod(Method method) {
        int modifiers = method.getModifiers();
        if (method.getDeclaringClass() == Object.class || Modifier.isStatic(modifiers)
                || method.isSynthetic() || method.isBridge()) {
            return false;
        }
        // Methods of Object, static, synthetic and bridge methods never qualify. Compatibility
        // mode admits every other public method; otherwise one of the four annotations is needed.
        return compatibilityMode
                || method.isAnnotationPresent(JavascriptInterface.class)
                || method.isAnnotationPresent(JsMethod.class)
                || method.isAnnotationPresent(JsExposed.class)
                || method.isAnnotationPresent(JsCallable.class);
    }

    private static MethodSpec2 describe(Method method, MethodInfo info) {
        MethodSpec2 spec = new MethodSpec2();
        spec.setName(info.getName());
        spec.setSignature(info.toString());
        JsMethod jsMethod = method.getAnnotation(JsMethod.class);
        if (jsMethod != null) {
            spec.setDesc(jsMethod.desc());
            spec.setParams(jsMethod.params());
            spec.setReturns(jsMethod.returns());
        }
        return spec;
    }

    private void addNode(String key, MethodNode node) {
        MethodNode first = methods.get(key);
        if (first == null) {
            methods.put(key, node);
            return;
        }
        // Walks to the tail so that earlier registrations stay first. No duplicates are checked,
        // so registering one handler twice appends a second node.
        while (first.next != null) {
            first = first.next;
        }
        first.next = node;
    }

    public synchronized List<JsApi> getApis() {
        return new ArrayList<>(apis);
    }

    @Override
    public void setCompatibilityMode(boolean enable) {
        this.compatibilityMode = enable;
    }

    @Override
    public boolean isCompatibilityMode() {
        return compatibilityMode;
    }

    @Override
    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    @Override
    public boolean isStrictMode() {
        return strictMode;
    }

    @Override
    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    public long getInterval() {
        return interval;
    }

    @Override
    public void setWrapResult(boolean wrapResult) {
        this.wrapResult = wrapResult;
    }

    @Override
    public boolean isWrapResult() {
        return wrapResult;
    }

    /**
     * Adds a bridge object under the name of its JsInterfaceName, or of its class.
     */
    @Override
    public void dispatchEvent(Object event) {
        if (event == null) {
            return;
        }
        JsInterfaceName interfaceName = event.getClass().getAnnotation(JsInterfaceName.class);
        // Example: an event class Foo with no JsInterfaceName, or with an empty value, is
        // registered as "Foo".
        String name = interfaceName != null && !TextUtils.isEmpty(interfaceName.value())
                ? interfaceName.value() : event.getClass().getSimpleName();
        register(name, event);
    }

    @Override
    public Request2 findHandler(String action) {
        return newRequest(action, BridgeConstants.UNDEFINED_VALUE);
    }

    @Override
    public List<Interceptor2> interceptors() {
        return interceptors;
    }

    /**
     * Scripts are handed to the WebView as they come, so nothing waits here.
     */
    @Override
    public void flush() {
    }

    @Override
    public String getBridgeVersion() {
        return BuildConfig.APPLICATION_ID + ":" + BuildConfig.BUILD_TYPE;
    }

    @Override
    public Request2 createRequest(String action, String params) {
        return newRequest(action, params);
    }

    /**
     * "owner.method" limits the lookup to that owner. An unknown method gives a 404 naming the
     * most similar registered ones; arguments that bind to no overload give a 500.
     */
    public Request2 newRequest(String method, String parameters) {
        if (TextUtils.isEmpty(method)) {
            return new ErrorRequest(this, BridgeConstants.NOT_FOUND_CODE, BridgeConstants.NO_SUCH_METHOD_MESSAGE);
        }
        String owner = null;
        String name = method;
        // The last dot splits the owner from the name: "ui.toast.show" gives owner "ui.toast" and
        // name "show". A leading dot (dot 0) or no dot leaves the whole text as the name, with no
        // owner.
        int dot = method.lastIndexOf(BridgeConstants.DOT);
        if (dot > 0) {
            owner = method.substring(0, dot);
            name = method.substring(dot + 1);
        }
        MethodNode node;
        // Only the map lookup holds the lock; the router builds the request outside it.
        synchronized (this) {
            node = methods.get(name);
        }
        if (node == null) {
            return new ErrorRequest(this, BridgeConstants.NOT_FOUND_CODE, similarMessage(name));
        }
        try {
            return router.createRequest(node, owner, parameters);
        } catch (RuntimeException e) {
            // A runtime failure while building is logged and turned into an error request carrying
            // its message, instead of reaching the caller as an exception.
            BridgeLogger.logWarnThrowable(TAG, "newRequest " + method, e);
            return new ErrorRequest(this, BridgeConstants.INTERNAL_ERROR_CODE, e.getMessage());
        }
    }

    private synchronized String similarMessage(String name) {
        NoMatchMessage message = new NoMatchMessage(false);
        for (String key : methods.keySet()) {
            // Keys scoring at least 0.5 against the name are listed as candidates, in registration
            // order.
            if (JsBridgeUtils.similarity(key, name) >= 0.5) {
                message.addCandidate(key);
            }
        }
        return message.toString();
    }

    public long getTimeout() {
        return timeout;
    }

    public Interceptor2 getTimeoutInterceptor() {
        return timeoutInterceptor;
    }

    public Interceptor2 getInvokeInterceptor() {
        return invokeInterceptor;
    }

    public String toJsonString(Object object) {
        if (object == null) {
            return BridgeConstants.NULL_VALUE;
        }
        // Strings are returned as they stand, without quoting, so the String ok yields ok and not
        // "ok"; other objects go through the serializer.
        return object instanceof String ? (String) object : serializer.toJson(object);
    }

    /**
     * The URL of the page, read on the main thread as WebView wants; null elsewhere.
     */
    public String getCurrentUrl() {
        // Off the main thread, or without a proxy, the answer is null rather than a read posted to
        // the main thread.
        if (webViewProxy == null || !JsBridgeUtils.isMainThread()) {
            return null;
        }
        return webViewProxy.getUrl();
    }

    /**
     * Hands a result to the page's callback; completed lets the page drop the callback.
     */
    public void sendCallback(String callbackId, String result, boolean completed) {
        evaluateJs(JsBridgeUtils.dispatchResultScript(callbackId, result, completed), null);
    }

    public void completeCallback(String callbackId) {
        if (!TextUtils.isEmpty(callbackId)) {
            evaluateJs(JsBridgeUtils.unregisterCallbackScript(callbackId), null);
        }
    }
}
