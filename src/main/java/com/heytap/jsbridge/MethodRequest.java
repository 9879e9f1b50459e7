/*
 * A request that calls a reflected method on the registering object. The constructor resolves the
 * Method from the node's MethodInfo. When the method takes a ResultCallback, it puts an
 * InvokeCallback in that slot. invoke runs the call and turns any Throwable into captureError's
 * result, while InvokeCallback returns results to the page through sendResult or completeVoid.
 */
package com.heytap.jsbridge;

import java.lang.reflect.Method;

public class MethodRequest extends BaseRequest2 {
    private Object[] parameters;
    private Object target;
    private Method method;

    public MethodRequest(JsClient client, MethodNode methodNode, String requestUrl, Object[] parameters) {
        super(client, methodNode, requestUrl);
        this.target = methodNode.owner;
        this.parameters = parameters;
        this.originalArgs = requestUrl;
        MethodInfo methodInfo = methodNode.methodInfo;
        this.method = findMethod(methodInfo);
        // The parameters array is changed in place, so it needs a slot at the callback index.
        // Automatic callback handling is switched off because InvokeCallback sends the results
        // itself.
        if (methodInfo.hasCallback()) {
            this.callbackEnabled = false;
            this.parameters[methodInfo.getCallbackIndex()] = new InvokeCallback();
        }
    }

    private Method findMethod(MethodInfo methodInfo) {
        try {
            // Requires a public method with exactly these parameter types; otherwise the stack
            // trace is printed and method is null.
            return target.getClass().getMethod(methodInfo.getName(), methodInfo.getParameterTypes());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Method getMethod2() {
        return this.method;
    }

    public Object[] getParameters() {
        return this.parameters;
    }

    public Object getTarget() {
        return this.target;
    }

    /**
     * Tells the client the callback finished with no value.
     */
    public void completeVoid() {
        client.completeCallback(callbackId);
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setParameters(Object[] parameters) {
        this.parameters = parameters;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    @Override
    protected Object invoke() {
        try {
            return method.invoke(target, parameters);
        } catch (Throwable e) {
            return captureError(e);
        }
    }

    /**
     * Passed to the invoked method; only the first final result is sent back, progress only until then.
     */
    class InvokeCallback implements ResultCallback {
        /**
         * Set by the first final result (status, complete or success); later calls are then
         * ignored.
         */
        private boolean finished = false;

        @Override
        public void onStatus(int code, String message) {
            if (!finished) {
                finished = true;
                // The status code and message become an error response, sent as the final result.
                sendResult(errorResponse(new BridgeException(code, message)), true);
            }
        }

        @Override
        public void onComplete() {
            if (!finished) {
                finished = true;
                completeVoid();
            }
        }

        @Override
        public void onSuccess(Object result) {
            if (!finished) {
                finished = true;
                sendResult(toResponseString(result), true);
            }
        }

        @Override
        public void onFailure(Object progress) {
            if (!finished) {
                sendResult(toResponseString(progress), false);
            }
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
