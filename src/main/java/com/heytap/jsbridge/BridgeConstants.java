/*
 * Shared constants for the bridge. They cover result codes, error messages, javascript: URL
 * templates filled by String.format, and the script that installs window.appJsBridge in the page.
 */
package com.heytap.jsbridge;

public class BridgeConstants {
    /**
     * These codes mirror HTTP-style meanings: 0 for success, 404 for an unknown method and 500 for
     * an internal error.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int INTERNAL_ERROR_CODE = 500;
    public static final int NOT_FOUND_CODE = 404;
    public static final String SUCCESS_MESSAGE = "call success";
    public static final String NO_SUCH_METHOD_MESSAGE = "no such method!";
    public static final String JAVASCRIPT_PREFIX = "javascript:";
    public static final String DOT = ".";

    static final String NULL_VALUE = "null";
    /**
     * Each %s format takes one method description; the LIST variants are headers that precede
     * several candidates.
     */
    static final String NO_MATCH_SIMILAR_FORMAT = "no method match the input parameters. the most similar method is '%s'";
    static final String NO_MATCH_SIMILAR_LIST_MESSAGE = "no method match the input parameters. the most similar methods are";
    static final String NO_SUCH_METHOD_SIMILAR_FORMAT = "no such method. the most similar method is '%s'";
    static final String NO_SUCH_METHOD_SIMILAR_LIST_MESSAGE = "no such method. the most similar methods are";
    /**
     * Calls a named page function with one argument placed inside single quotes.
     */
    static final String CALLBACK_CALL_FORMAT = JAVASCRIPT_PREFIX + "%s('%s')";
    /**
     * Calls a named page function with an argument list that is inserted unquoted.
     */
    static final String CALL_FORMAT = JAVASCRIPT_PREFIX + "%s(%s)";
    /**
     * dispatchResult takes callback id, result and completed flag; here the result is quoted as a
     * string literal.
     */
    static final String DISPATCH_RESULT_FORMAT = "javascript:appJsBridge.dispatchResult('%s','%s',%s);";
    /**
     * Same as above, but the result is inserted unquoted, for values that are already valid script
     * such as JSON.
     */
    static final String DISPATCH_RAW_RESULT_FORMAT = "javascript:appJsBridge.dispatchResult('%s',%s,%s);";
    static final String UNREGISTER_CALLBACK_FORMAT = "javascript:appJsBridge.unRegisterCallback('%s');";
    /**
     * If window.appJsBridge already exists, the script logs, calls onInjectSuccess and stops.
     * Otherwise callApi stringifies non-string parameters and registers any function callback
     * under an id of the form method_callback_N_time. It calls _jsBridge.newCall and parses the
     * reply with toObj, which keeps the raw string unless it parses to an object. dispatchResult
     * runs the stored callback and deletes it only when completed is true. After install the
     * script fires JsBridgeReady, runs jobs queued in window.bridgePendingCallbacks and calls
     * onInjectSuccess.
     */
    static final String INJECT_SCRIPT = "javascript:(function(){if(window.appJsBridge){if(typeof console!='undefined'){" +
            "console.log('appJsBridge already exist!')}callApi('onInjectSuccess');return}var calls=0;var callbackMap=[];var " +
            "executedListener;var globalCallbackListener;function toObj(str){try{const obj=JSON.parse(str);if(typeof obj=='" +
            "object'){return obj}}catch(e){}return str}function formatRequestUrl(method,parameters,callbackId){" +
            "let requestUrl='appJsBridge://'+method;if(callbackId.length>0){requestUrl=requestUrl+'?callback='+callbackId" +
            ";if(parameters.length>0){requestUrl=requestUrl+'&data='+encodeURIComponent(parameters)}}else{if(parameters." +
            "length>0){requestUrl=requestUrl+'?data='+encodeURIComponent(parameters)}}return requestUrl}" +
            "function callApi(method,parameters,callback){if(typeof method!='string'||method===''){console.log('method is " +
            "invalid! '+method);return}if(typeof parameters=='function'){let cb=parameters;parameters=callback;callback=cb}if(" +
            "typeof parameters!='string'){parameters=JSON.stringify(parameters)}if(executedListener){executedListener(" +
            "method,parameters)}if(typeof callback=='function'){const callbackId=method+'_callback_'+(calls++)+'_'+(new Date()." +
            "getTime());callbackMap[callbackId]=callback;return toObj(_jsBridge.newCall(method,parameters,callbackId))}else " +
            "if(typeof callback=='undefined'){return toObj(_jsBridge.newCall(method,parameters,''))}}function " +
            "dispatchResult(callbackId,resultData,completed){const result=toObj(resultData);if(globalCallbackListener){" +
            "globalCallbackListener(callbackId,result)}const callback=callbackMap[callbackId];if(typeof callback!='function')" +
            "{console.log('can not find a callback for callbackId: '+callbackId);return}callback(result);if(completed){delete " +
            "callbackMap[callbackId]}}function registerCallback(callbackId,callback){if(typeof callbackId!='string'||callbackId" +
            "===''){console.log('callbackId is invalid!');return}if(typeof callback!='function'){console.log('callback is not" +
            " function!');return}callbackMap[callbackId]=callback}function unRegisterCallback(callbackId){if(typeof callbackId" +
            "=='string'){delete callbackMap[callbackId]}}function clearAllCallback(){callbackMap=[]}" +
            "function setGlobalCallbackListener(callbackListener){globalCallbackListener=callbackListener}function " +
            "setExecutedListener(listener){executedListener=listener}function getAvailableApis(){return callApi(" +
            "'getAvailableApis')}window.appJsBridge={callApi:callApi,dispatchResult:dispatchResult,registerCallback:" +
            "registerCallback,unRegisterCallback:unRegisterCallback,clearAllCallback:clearAllCallback,setGlobalCallbackListener:" +
            "setGlobalCallbackListener,setExecutedListener:setExecutedListener,getAvailableApis:getAvailableApis};" +
            "var readyEvent=document.createEvent('Events');readyEvent.initEvent('JsBridgeReady');document.dispatchEvent(" +
            "readyEvent);var pendingCallbacks=window.bridgePendingCallbacks||[];window.bridgePendingCallbacks=[];" +
            "pendingCallbacks.forEach(function(job){job(window.appJsBridge)});callApi('onInjectSuccess');if(typeof console!=" +
            "'undefined'){console.log('appJsBridge is ready!')}})();";
    static final String OPEN_BRACE = "{";
    static final String CLOSE_BRACE = "}";
    static final String OPEN_BRACKET = "[";
    static final String CLOSE_BRACKET = "]";
    static final String CALLBACK_KEY = "callback";
    static final String DATA_KEY = "data";
    static final String WORKER_NAME = "js_bridge_worker";
    /**
     * Must match the _jsBridge name that the injected script calls newCall on.
     */
    static final String BRIDGE_NAME = "_jsBridge";
    /**
     * Must match the window.appJsBridge object created by the injected script.
     */
    static final String JS_OBJECT_NAME = "appJsBridge";
    /**
     * Name of the method that ApiMethodParser looks up on API objects.
     */
    static final String HANDLE_METHOD_NAME = "handle";
    static final String VOID_TYPE = "void";
    static final String UNDEFINED_VALUE = "undefined";
    /**
     * Mutable global flag shared by every bridge instance.
     */
    public static boolean debugMode;
}
