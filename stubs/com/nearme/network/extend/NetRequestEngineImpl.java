package com.nearme.network.extend;

import com.google.gson.Gson;
import com.nearme.network.INetRequestEngine;
import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.exception.BaseDALException;
import com.nearme.network.internal.BaseRequest;
import com.nearme.network.internal.NetRequestBody;
import com.nearme.network.internal.NetWorkError;
import com.nearme.network.internal.Request;
import com.nearme.network.internal.RequestInterceptor;
import com.nearme.network.proto.ProtoBody;
import com.nearme.network.request.IRequest;
import com.nearme.network.util.LogUtility;
import com.nearme.transaction.ITagable;

import net.jalvovia.GzipRequestBody;
import net.jalvovia.NetResponse;
import net.jalvovia.NetResult;

import java.io.IOException;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.protostuff.ProtostuffIOUtil;
import io.protostuff.Schema;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's network library's engine, over OkHttp. Each request passes the
 * interceptor before and after it goes out; a GET may be answered from an in-memory cache as its
 * CacheStrategy allows; answers are decoded by their Content-Type (protostuff, else JSON, else
 * text). The default type, asked of the server and given to bodies without one, is protostuff (its
 * own body type) until setDefaultMimeType. A status outside 2xx, or a failed connection, is thrown
 * as a NetWorkError.
 */
public class NetRequestEngineImpl implements INetRequestEngine {

    private static final String TAG = "network";

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Map<String, CachedResponse> cache = new ConcurrentHashMap<>();
    private volatile RequestInterceptor interceptor;
    private volatile String defaultMimeType = "application/x-protostuff; charset=UTF-8";

    private static final class CachedResponse {
        final NetResponse response;
        final long expiresAt;

        CachedResponse(NetResponse response, long expiresAt) {
            this.response = response;
            this.expiresAt = expiresAt;
        }
    }

    @Override
    public String getComponentName() {
        return "netengine";
    }

    @Override
    public void setInterceptor(RequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setDefaultMimeType(String mimeType) {
        this.defaultMimeType = mimeType;
    }

    @Override
    public <T> T request(BaseRequest<T> request) throws BaseDALException {
        return request.parseNetworkResponse(execute(request));
    }

    @Override
    public <T> T request(ITagable tagable, IRequest request, HashMap<String, String> headers) throws BaseDALException {
        return this.<T>compoundRequest(tagable, request, headers).getData();
    }

    @Override
    public <T> NetResult<T> compoundRequest(ITagable tagable, final IRequest request, HashMap<String, String> headers)
            throws BaseDALException {
        String url = request.getMethod() == 0 ? request.generateRequestBody() : request.getUrl();
        if (url == null) {
            throw new BaseDALException("request has no url: " + request.getClass().getName());
        }
        BaseRequest<T> wire = new BaseRequest<T>(request.getMethod(), url) {
            @Override
            public T parseNetworkResponse(NetResponse response) {
                return decode(response, request.getResultDtoClass());
            }
        };
        wire.setCacheStragegy(request.cacheStrategy());
        wire.setEnableGzip(request.gzip());
        wire.setRequestBody(request.getRequestBody());
        if (headers != null) {
            wire.addHeaders(headers);
        }
        if (tagable != null) {
            wire.setTag(tagable.getTag());
        }
        NetResponse response = execute(wire);
        try {
            return new NetResult<>(response, wire.parseNetworkResponse(response));
        } catch (RuntimeException e) {
            throw new NetWorkError(e, response);
        }
    }

    @SuppressWarnings("unchecked")
    <T> T decode(NetResponse response, Class<?> type) {
        byte[] body;
        try {
            body = response.getBody();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (body == null || body.length == 0 || type == null) {
            return null;
        }
        String contentType = response.getContentType() == null ? "" : response.getContentType();
        if (contentType.contains("protostuff")) {
            Schema<Object> schema = ProtoBody.schemaOf(type);
            Object message = schema.newMessage();
            ProtostuffIOUtil.mergeFrom(body, message, schema);
            return (T) message;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type == String.class) {
            return (T) text;
        }
        return (T) new Gson().fromJson(text, type);
    }

    /**
     * The certificates this machine trusts: the trust store that the JVM's setting
     * javax.net.ssl.trustStore names (read again for each request, as a device's trusted
     * certificates may change), else the platform's own. Null when none can be read.
     */
    private static X509TrustManager systemTrust() {
        try {
            KeyStore store = null;
            String path = System.getProperty("javax.net.ssl.trustStore");
            if (path != null) {
                String password = System.getProperty("javax.net.ssl.trustStorePassword");
                store = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
                try (java.io.InputStream in = new java.io.FileInputStream(path)) {
                    store.load(in, password == null ? null : password.toCharArray());
                }
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException | IOException ignored) {
        }
        return null;
    }

    private Response send(Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> e : request.getRequestHeader().entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        if (request.header("Accept") == null && defaultMimeType != null) {
            builder.header("Accept", defaultMimeType);
        }
        if (request.getMethod() == 0) {
            builder.get();
        } else {
            NetRequestBody body = request.getRequestBody();
            if (body != null && request.isNeedGzip()) {
                body = new GzipRequestBody(body);
                builder.header("Content-Encoding", "gzip");
            }
            String type = body == null || body.getType() == null ? defaultMimeType : body.getType();
            byte[] content = body == null ? null : body.getContent();
            if (body != null && content == null && body instanceof app.net.body.FileRequestBody) {
                builder.post(okhttp3.RequestBody.create(MediaType.parse(type),
                        ((app.net.body.FileRequestBody) body).getFile()));
            } else {
                builder.post(okhttp3.RequestBody.create(MediaType.parse(type), content == null ? new byte[0] : content));
            }
        }
        OkHttpClient.Builder perRequest = client.newBuilder().followRedirects(request.followRedirects());
        X509TrustManager trust = systemTrust();
        if (trust != null) {
            try {
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(null, new TrustManager[]{trust}, null);
                perRequest.sslSocketFactory(tls.getSocketFactory(), trust);
            } catch (GeneralSecurityException ignored) {
            }
        }
        final Request.Address address = request.getAddress();
        if (address != null && address.isValid()) {
            perRequest.dns(hostname -> hostname.equals(address.getHost())
                    ? Collections.singletonList(InetAddress.getByName(address.getIp()))
                    : okhttp3.Dns.SYSTEM.lookup(hostname));
        }
        if (request.getProtocols() != null) {
            List<Protocol> protocols = new ArrayList<>();
            for (Request.Protocol2 p : request.getProtocols()) {
                protocols.add(Protocol.get(p.toString()));
            }
            perRequest.protocols(protocols);
        }
        return perRequest.build().newCall(builder.build()).execute();
    }

    private NetResponse execute(Request request) throws BaseDALException {
        RequestInterceptor i = interceptor;
        if (i != null && i.matches2(request)) {
            i.preIntercept(request);
        }
        CacheStrategy strategy = request.getCacheControl();
        String cacheKey = request.getCacheKey(request.getUrl());
        if (request.getMethod() == 0 && strategy != null && !strategy.isForceNetwork()) {
            CachedResponse cached = cache.get(cacheKey);
            if (cached != null && cached.expiresAt > System.currentTimeMillis()) {
                LogUtility.log(TAG, "cache hit " + request.getUrl());
                return cached.response;
            }
        }
        NetResponse netResponse = null;
        try {
            long start = System.currentTimeMillis();
            try (Response response = send(request)) {
                netResponse = new NetResponse();
                netResponse.statusCode = response.code();
                netResponse.responseMessage = response.message();
                netResponse.setUrl(response.request().url().toString());
                Map<String, String> headers = new LinkedHashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                netResponse.headers = headers;
                netResponse.setCookies(response.headers("Set-Cookie"));
                netResponse.setEtag(response.header("ETag"));
                ResponseBody body = response.body();
                netResponse.setBody(body == null ? new byte[0] : body.bytes());
                netResponse.contentLength = netResponse.body.length;
                netResponse.setContentType(response.header("Content-Type"));
                netResponse.setRequestTimeMs(start);
                netResponse.setResponseTimeMs(System.currentTimeMillis());
            }
            LogUtility.log(TAG, request.getUrl() + " -> " + netResponse.statusCode);
            if (netResponse.statusCode < 200 || netResponse.statusCode >= 300) {
                throw new NetWorkError(netResponse);
            }
        } catch (IOException | NetWorkError e) {
            NetWorkError error = e instanceof NetWorkError ? (NetWorkError) e : new NetWorkError(e, netResponse);
            if (i != null && i.matches2(request)) {
                i.afterIntercept(request, netResponse, error);
            }
            if (request.getRetryHandler() != null) {
                request.getRetryHandler().onError(request, error);
            }
            throw error;
        }
        if (request.getMethod() == 0 && strategy != null && !strategy.isForceNetwork()) {
            long maxAge = strategy.isForceCache() ? strategy.getMaxAgeMillis()
                    : netResponse.getCacheStrategy().getMaxAgeMillis();
            if (maxAge > 0) {
                cache.put(cacheKey, new CachedResponse(netResponse, System.currentTimeMillis() + maxAge));
            }
        }
        if (i != null && i.matches2(request)) {
            i.afterIntercept(request, netResponse, null);
        }
        return netResponse;
    }
}
