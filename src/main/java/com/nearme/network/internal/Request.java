/*
 * Mutable description of an HTTP request that callers fill through setters before execution and
 * read back through getters. The URL given to the constructor is kept as the origin URL, while the
 * working URL can later be rewritten by setUrl or setIp. setIp either swaps an IP-literal host
 * inside the URL or records a host-to-IP Address for a named host. A request is cacheable only
 * with a positive version code and a non-empty version name, and both values also feed the cache
 * key. Nothing here is synchronized.
 */
package com.nearme.network.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import net.jalvovia.RequestErrorCallback;

import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.util.LogUtility;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.internal.Util;

public class Request {
	
	/**
	 * Null until generateStaticTag is called; that method is the only writer.
	 */
	private String mStaticTag;

	private Map<String, String> mExtras;
    private boolean mIsNeedGzip = false; // 是否需要gzip压缩，默认false

	/**
	 * Set once in the constructor and left alone by setUrl and setIp, so getOriginUrl and
	 * generateStaticTag always see the first URL.
	 */
	private String mOringinUrl;
    private String mUrl;
    /**
     * 可以为请求指定固定ip、host映射地址。
     */
    private Address address;
    private int mMethod;
    private Map<String, String> mHeader;
    private NetRequestBody mRequestBody;
    private CacheStrategy mCacheStragegy = CacheStrategy.STANDERED;// 默认为正常缓存
    private int mVersionCode = -1; // 版本号，大于0且版本名非空时可缓存
    private String mVersionName = ""; // 版本名，用于缓存key
    private String mTag;
    private RequestErrorCallback mRetryHandler;
    private boolean followRedirects = true;// 是否重定向

    /**
     * 请求使用的协议列表
     */
    private List<Protocol2> requetProtocols = null;

    /**
     * 是否为内部请求
     */
    private boolean internalRequest = true;

    public Request(String url) {
        this(0, url);
    }

    /**
     * Both maps are created here and never replaced, so getRequestHeader and getExtras never
     * return null.
     */
    public Request(int method, String url) {
        mMethod = method;
        mUrl = url;
        mOringinUrl = url;
        mHeader = new HashMap<String, String>();
        mExtras = new HashMap<String, String>();
    }

    public void addExtra(String key, String value) {
        mExtras.put(key, value);
    }

    public void addHeader(String name, String value) {
        mHeader.put(name, value);
    }

    public void addHeaders(Map<String, String> headers) {
        mHeader.putAll(headers);
    }

    public Address getAddress() {
        return address;
    }

    public CacheStrategy getCacheControl() {
        return mCacheStragegy;
    }

    public String getCacheKey(String url) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("#").append(mVersionCode).append("#").append(mVersionName);
        return sb.toString();
    }

    public Map<String, String> getExtras() {
        return mExtras;
    }
    
    public int getMethod() {
        return mMethod;
    }

    public String getOriginUrl() {
        return mOringinUrl;
    }

    public List<Protocol2> getProtocols() {
        return requetProtocols;
    }

    public NetRequestBody getRequestBody() {
        return mRequestBody;
    }

    /**
     * Returns the live map, so edits made by the caller change this request's headers.
     */
    public Map<String, String> getRequestHeader() {
        return mHeader;
    }

    public RequestErrorCallback getRetryHandler() {
        return mRetryHandler;
    }

    public String getStaticTag() {
        return mStaticTag;
    }

    public String getTag() {
        return mTag;
    }

    public String getUrl() {
        return mUrl;
    }

    public String header(String name) {

        return mHeader.get(name);
    }

    /**
     * With the defaults of -1 and "", a new request is not cacheable until setVersion supplies a
     * code above 0 and a non-empty name.
     */
    public boolean isCacheable() {
        return mVersionCode > 0 && !TextUtils.isEmpty(mVersionName);
    }

    public boolean isInternalRequest() {
        return internalRequest;
    }

    public boolean isNeedGzip() {
        return mIsNeedGzip;
    }

    /**
     * 移除已有的header，key比较忽略大小写
     * Remove a header which is already existed
     * @param key an empty key is ignored
     */
    public void removeHeader(String key){
        if(TextUtils.isEmpty(key)){
            return;
        }

        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException. Every case variant is removed, so "Content-Type" and
        // "content-type" both go.
        Iterator<String> keySet = mHeader.keySet().iterator();
        while (keySet.hasNext()){
            String existKey = keySet.next();
            if(existKey != null && key.equalsIgnoreCase(existKey)){
                keySet.remove();
            }
        }
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCacheStragegy(CacheStrategy cacheStragegy) {
        mCacheStragegy = cacheStragegy;
    }

    public void setEnableGzip(boolean enableGzip) {
        mIsNeedGzip = enableGzip;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public void setInternalRequest(boolean internalRequest) {
        this.internalRequest = internalRequest;
    }

    /**
     * 设置ip。url的host已是ip时直接替换为传入的ip，否则记录host与ip的映射地址
     */
    public void setIp(String ip) {
        // Empty or null URL: nothing is changed and no Address is set.
        if(TextUtils.isEmpty(mUrl)) {
            LogUtility.f("network", "skip setIp because mUrl is null");
            return;
        }

        // HttpUrl.get throws IllegalArgumentException for text it cannot parse as an http or https
        // URL, so mUrl must be well formed here.
        String host = HttpUrl.get(mUrl).host();
        if(Util.verifyAsIpAddress(host)) {
            mUrl = mUrl.replace(host, ip);
            return;
        }

        // For a named host the URL is left as is, and this mapping replaces any earlier address;
        // the ip itself is only checked later by Address.isValid.
        setAddress(new Address(host, ip));
    }

    public void setMethod(int method) {
        mMethod = method;
    }

    public void setProtocols(List<Protocol2> requetProtocols) {
        this.requetProtocols = requetProtocols;
    }

    public void setRequestBody(NetRequestBody body) {
        mRequestBody = body;
    }

    public void setRetryHandler(RequestErrorCallback retryHandler) {
        mRetryHandler = retryHandler;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVersion(int versionCode, String versionName) {
        mVersionCode = versionCode;
        mVersionName = versionName;
    }
    
    public String generateStaticTag(){
    	mStaticTag = new StringBuilder(this.mOringinUrl).append("#").append(SystemClock.elapsedRealtime()).toString();
    	return mStaticTag;
    }
    
    public boolean followRedirects() {
      return followRedirects;
    }
    /**
     * 请求使用的协议
     */
    public static enum Protocol2{
        /* HTTP协议版本1.0，connection的keepalive不是默认的而是显示指定的，没有 keepalive的Connection是瞬态的，
         * 在完成处理一条HTTP请求之后，socket关闭TCP连接。
         */
        HTTP_1_0("http/1.0"),

        /* HTTP/1.1，connection的keepalive是默认的，除非显示的指定Connection:close。
         * 支持管道模式，使得多个HTTP在一条持久连接上能够被处理。
         */
        HTTP_1_1("http/1.1"),

        HTTP_2("h2");

        private final String protocolName;

        Protocol2(String protocolName){
            this.protocolName = protocolName;
        }

        /**
         * Compares against each constant's toString, which is its protocol name, so "h2" gives
         * HTTP_2 while "HTTP_2" throws IOException. A null argument fails with a
         * NullPointerException at the first equals call.
         */
        public static Protocol2 parseProtocol(String protocolName) throws IOException {
            if(protocolName.equals(HTTP_1_0.toString())){
                return HTTP_1_0;
            }

            if(protocolName.equals(HTTP_1_1.toString())){
                return HTTP_1_1;
            }

            if(protocolName.equals(HTTP_2.toString())){
                return HTTP_2;
            }

            throw new IOException("Unexpected protocol: " + protocolName);
        }

        @Override
        public String toString() {
            return protocolName;
        }
    }

    /**
     * Host-to-IP pair that setIp creates when the URL host is a name rather than an IP literal.
     */
    public static class Address {
        private String host;
        private String ip;

        public Address(String host, String ip) {
            this.host = host;
            this.ip = ip;
        }

        public String getHost() {
            return host;
        }

        public String getIp() {
            return ip;
        }

        public boolean isValid() {
            return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(ip) && Util.verifyAsIpAddress(ip);
        }

    }
}
