/*
 * Routes a request to the component registered in RouteTable under the request's component name
 * and hands the component's Response to the chain's callback. If no component is registered, it
 * passes the chain on to the next interceptor instead. Synchronous chains block on component.call.
 * Asynchronous chains return at once and deliver the result when the component calls back.
 */
package com.heytap.epona.interceptor;

import com.heytap.epona.Call2;
import com.heytap.epona.FileChangeNotifier;
import com.heytap.epona.Interceptor2;
import com.heytap.epona.Request;
import com.heytap.epona.Response;
import com.heytap.epona.RouteTable;
import com.heytap.epona.utils.Logger;

public class CallComponentInterceptor implements Interceptor2 {
    private static final String TAG = "CallComponentInterceptor";

    @Override
    @SuppressWarnings("ConstantConditions")
    public void intercept(final Chain chain) {
        final Request request = chain.request();
        final FileChangeNotifier component = RouteTable.findComponent(request.getComponent());
        if (component != null) {
            final Call2.Callback2 callback = chain.callback();
            if (chain.isAsync()) {
                // intercept does not wait here. The Response is logged and forwarded only when the
                // component invokes this lambda.
                component.callAsync(request, response1 -> deliverResponse(request, callback, response1));
            } else {
                Response response = component.call(request);
                Logger.debug(TAG, "Component(%s).Action(%s) response : %s",
                    request.getComponent(), request.getAction(), response);
                callback.onResult(response);
            }
        } else {
            // Calling this method allows the next interceptor to process the request.
            chain.proceed();
        }
    }

    /**
     * Shared by the async path to log the component, action and response before handing the
     * response to the callback.
     */
    private static void deliverResponse(Request request, Call2.Callback2 callback, Response response) {
        Logger.debug(TAG, "Component(%s).Action(%s) response : %s",
            request.getComponent(), request.getAction(), response);
        callback.onResult(response);
    }
}
