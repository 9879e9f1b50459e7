/*
 * Base for a bridged call. The constructor copies method metadata from a MethodNode and fixes the
 * thread the call must run on. execute() then runs invoke() either directly or through an
 * interceptor chain, turns the value or error into a response string and, when a callback id is
 * set, also sends it through the client. Errors from invoke() are parked in pendingError by
 * captureError and picked up by toResponseString, which is why that check comes before the result
 * is serialized.
 */
package com.heytap.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public abstract class BaseRequest2 implements Request2 {

    JsClient client;
    String originalArgs;
    String methodName;
    String ownerName;
    Class<?> returnType;
    String callbackId;
    String originalThreadName;
    String requiredThreadName;
    String callFromUrl;
    boolean directCall = false;
    boolean wrapResult = false;
    boolean callbackEnabled = true;
    int threadMode = ThreadMode2.CURRENT_THREAD;
    long timeout = DEFAULT_TIMEOUT;
    PermissionInfo permission;
    BridgeException pendingError;
    static final long DEFAULT_TIMEOUT = 2000;

    public BaseRequest2(JsClient client, MethodNode node, String originalArgs) {
        this.client = client;
        this.wrapResult = client.isWrapResult();
        this.originalArgs = originalArgs;
        this.originalThreadName = Thread.currentThread().getName();
        MethodInfo info = node.methodInfo;
        this.ownerName = node.registerName;
        this.methodName = info.getName();
        this.returnType = info.getReturnType();
        this.permission = info.getPermission();
        this.directCall = info.isDirectCall();
        // This runs last because applyThreadMode reads originalThreadName, which is captured
        // above.
        applyThreadMode(info.getThreadMode());
    }


    /**
     * Skips every interceptor, including the timeout one. Exceptions are turned into an error
     * response rather than thrown to the caller.
     */
    private String runDirect() {
        try {
            Object result = invokeOnThread();
            return toResponseString(result);
        } catch (BridgeException e) {
            return errorResponse(e);
        } catch (Exception e) {
            return errorResponse(new BridgeException(e.getMessage()));
        }
    }

    private String runWithInterceptors() {
        // The list is built fresh for each call: the timeout interceptor (only when the client
        // timeout is positive), then the client's interceptors, then the invoke interceptor last.
        // The chain starts at index 0 with this request.
        List<Interceptor2> interceptors = new ArrayList<>();
        if (client.getTimeout() > 0) {
            // 只有超时时间大于0 才添加超时监控
            interceptors.add(client.getTimeoutInterceptor());
        }
        interceptors.addAll(client.interceptors());
        interceptors.add(client.getInvokeInterceptor());
        Interceptor2.Chain chain = new InterceptorChain(interceptors, 0, this);
        try {
            return toResponseString(chain.proceed(this));
        } catch (BridgeException e) {
            return errorResponse(e);
        } catch (Exception e) {
            return errorResponse(new BridgeException(e.getMessage()));
        }
    }

    /**
     * Maps the mode to a thread name: the main looper's thread for MAIN_THREAD, a fixed worker
     * name for WORKER_THREAD, and the caller's own thread for any other value. So CURRENT_THREAD,
     * ASYNC_THREAD and unknown modes never switch threads.
     */
    private void applyThreadMode(int threadMode) {
        this.threadMode = threadMode;
        if (threadMode == ThreadMode2.MAIN_THREAD) {
            requiredThreadName = Looper.getMainLooper().getThread().getName();
        } else if (threadMode == ThreadMode2.WORKER_THREAD) {
            requiredThreadName = "js_bridge_worker";
        } else {
            requiredThreadName = originalThreadName;
        }
    }

    /**
     * With wrapResult, the code and message go into a JsResult2 JSON string. Otherwise only the
     * bare message is returned and the code is dropped.
     */
    protected String errorResponse(BridgeException e) {
        return wrapResult ? client.toJsonString(JsResult2.withCode(e.getCode(), e.getMessage())) : e.getMessage();
    }

    /**
     * Called from invoke() implementations on failure. A non-bridge throwable gets a message from
     * JsBridgeUtils and the default code 500, and null is returned as the result value.
     */
    @Nullable
    protected Object captureError(Throwable e) {
        if (e instanceof BridgeException) {
            pendingError = (BridgeException) e;
        }
        else {
            pendingError = new BridgeException(JsBridgeUtils.getErrorMessage(e));
        }
        return null;
    }

    protected String toResponseString(Object result) {
        if (pendingError != null) {
            return errorResponse(pendingError);
        }
        return wrapResult ? client.toJsonString(JsResult2.withData(result)) : client.toJsonString(result);
    }

    @Override
    public boolean needsThreadSwitch() {
        // Compares names, not Thread objects, so two distinct threads that share a name count as
        // the same thread.
        return !TextUtils.equals(originalThreadName, requiredThreadName);
    }

    @Override
    public void setCallFromUrl(String callFromUrl) {
        this.callFromUrl = callFromUrl;
    }

    @Override
    public void setWrapResult(boolean isWrapper) {
        this.wrapResult = isWrapper;
    }

    @Override
    public boolean checkPermission(int level) {
        // Only an exact match passes; a level above or below the stored one fails.
        return permission.getLevel() == level;
    }

    @Override
    public void setPermissionLevel(int level) {
        permission.setLevel(level);
    }

    @Override
    public String execute() {
        // The callback is sent after the synchronous result is built, and the same string is still
        // returned to the caller. The true flag is passed as sendCallback's destroyed argument.
        String result = directCall ? runDirect() : runWithInterceptors();
        if (shouldCallback()) {
            sendResult(result, true);
        }
        return result;
    }

    @Override
    public String getOwnerName() {
        return this.ownerName;
    }

    @Override
    public String getFullName() {
        return !TextUtils.isEmpty(getOwnerName())
                ? getOwnerName() + "." + getName()
                : getName();
    }

    @Override
    public JsBridgeCore getBridge() {
        return this.client;
    }

    @Override
    public Context getContext() {
        return this.client.getContext();
    }

    @Override
    public String getName() {
        return this.methodName;
    }

    @Override
    public Class<?> getReturnType() {
        return this.returnType;
    }

    @Override
    public String getUrl() {
        // Fills an empty url lazily from the client's current url and keeps it for later calls.
        if (TextUtils.isEmpty(callFromUrl)) {
            this.callFromUrl = client.getCurrentUrl();
        }
        return this.callFromUrl;
    }

    @Override
    public boolean isMainThread() {
        return this.threadMode == ThreadMode2.MAIN_THREAD;
    }

    @Override
    public void setThreadMode(int threadMode) {
        applyThreadMode(threadMode);
    }

    @Override
    public String getOriginalArgs() {
        return originalArgs;
    }

    @Override
    public PermissionInfo getPermission() {
        return permission;
    }

    @Override
    public int getThreadMode() {
        return threadMode;
    }

    protected void sendResult(String result, boolean destroyed) {
        client.sendCallback(getCallbackId(), result, destroyed);
    }

    /**
     * Falls back to the method name when no callback id was set, although execute only sends a
     * callback when one is set.
     */
    String getCallbackId() {
        if (TextUtils.isEmpty(callbackId)) {
            return methodName;
        }
        else {
            return callbackId;
        }
    }

    public String getOriginalThreadName() {
        return originalThreadName;
    }

    public String getRequiredThreadName() {
        return requiredThreadName;
    }

    public long getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "Request{" +
                "method='" + methodName + '\'' +
                ", originalArgs='" + originalArgs + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", returnType=" + (returnType == null ? null : returnType.getName()) +
                ", callFromUrl='" + callFromUrl + '\'' +
                ", callbackId='" + callbackId + '\'' +
                ", originalThreadName='" + originalThreadName + '\'' +
                ", requiredThreadName='" + requiredThreadName + '\'' +
                '}';
    }

    protected abstract Object invoke();


    /**
     * A null return type counts as having no value, as do both primitive void and the Void class.
     */
    public boolean hasReturnValue() {
        Class<?> returnType = getReturnType();
        if (returnType == null) {
            return false;
        }
        return !returnType.getName().equals("void") && returnType != Void.class;
    }

    /**
     * Runs invoke() inline when already on the required thread; otherwise it submits the call to
     * the client executor for the mode. A method without a return value gets null at once, without
     * waiting. Otherwise the call blocks for up to timeout milliseconds, and a timeout,
     * interruption or thrown error becomes a BridgeException.
     */
    Object invokeOnThread() {
        if (TextUtils.equals(originalThreadName, requiredThreadName)) {
            return invoke();
        } else {
            boolean hasValue = hasReturnValue();
            FutureTask<Object> future = new FutureTask<>(this::invoke);

            client.getExecutor(threadMode).execute(future);
            if (!hasValue) {
                return null;
            }
            try {
                return future.get(timeout, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                throw new BridgeException(JsBridgeUtils.getErrorMessage(e));
            }
        }
    }

    void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * This class never changes callbackEnabled, so here the callback id alone decides.
     */
    protected boolean shouldCallback() {
        return callbackEnabled && !TextUtils.isEmpty(callbackId);
    }

}
