/*
 * Per-request network event contract keyed by a cache key. Each callback gets the cacheKey plus
 * the OkHttp Call it concerns, so events from concurrent calls can be tied to the resource they
 * serve. Stages cover call start and end, proxy selection, DNS, connecting, TLS handshake,
 * connection acquire and release, request and response progress with body sizes, and failure or
 * cancellation. The interface is package-private, so only this package can implement or use it.
 */
package com.heytap.video.proxycache.net;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

interface CallEventListener {
    void onCallStart(String cacheKey, Call call);

    void onCallEnd(String cacheKey, Call call);

    void onCallCanceled(String cacheKey, Call call);

    void onDnsStart(String cacheKey, Call call, String domain);

    void onDnsEnd(String cacheKey, Call call, String domain, List<InetAddress> inetAddressList);

    void onConnectStart(String cacheKey, Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
        @Nullable Protocol protocol);

    void onSecureConnected(String cacheKey, Call call, @Nullable Handshake handshake);

    void onConnectFailed(String cacheKey, Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
        @Nullable Protocol protocol, IOException ioe);

    void onConnectionAcquired(String cacheKey, Call call, Connection connection);

    void onConnectionReleased(String cacheKey, Call call, Connection connection);

    void onRequestStart(String cacheKey, Call call, Request request);

    void onRequestEnd(String cacheKey, Call call);

    void onRequestBodySize(String cacheKey, Call call, long byteCount);

    void onResponseStart(String cacheKey, Call call);

    void onResponseReceived(String cacheKey, Call call, Response response);

    void onResponseBodySize(String cacheKey, Call call, long byteCount);

    void onResponseEnd(String cacheKey, Call call);

    /**
     * Only failure carries an IOException; with the separate end and cancel callbacks, an
     * implementation can tell the three endings apart.
     */
    void onCallFailed(String cacheKey, Call call, IOException e);

    void onProxySelectStart(String cacheKey, Call call);

    void onConnectionEstablished(String cacheKey, Call call, InetSocketAddress inetSocketAddress, Proxy proxy);
}
