/*
 * OkHttp interceptor that stamps each outgoing request with region, brand and environment headers
 * when the country-selection SDK holds an enabled config, then forwards the request and builds a
 * debug log line about the exchange. It reads the shared config from the singleton client on every
 * call. Any exception while rewriting headers is logged, and the untouched request is sent
 * instead. After the response arrives, the status line and request headers are summarised. A body
 * that is present, unencoded and plain text is buffered only to report its size, and the response
 * is returned unchanged on every path.
 */
package com.platform.usercenter.country.net;

import android.text.TextUtils;

import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class SdkHeaderInterceptor implements Interceptor {

    private static final String TAG = "SdkHeaderInterceptor";
    private static final String X_CLIENT_COUNTRY = "X-Client-Country";
    private static final String EXT_MOBILE = "Ext-Mobile";
    private static final String X_BUSINESS_SYSTEM = "X-BusinessSystem";
    private static final String COUNTRY = "country";
    private static final String X_CONTEXT = "X-Context";
    private static final String X_APP = "X-APP";

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private static final String UTF_8 = "utf-8";

    /**
     * A missing Content-Encoding header or "identity" in any letter case counts as not encoded;
     * gzip or any other value counts as encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Every exit of intercept ends here, so the summary is built in all cases but written to the
     * log only in debug environments.
     */
    private void logSummary(StringBuilder sb, Request request) {
        sb.append("toString ").append(request.toString());
        if (EnvConstantManager.getInstance().DEBUG()) {
            UCLogUtil.i(TAG, sb.toString());
        }
    }

    /**
     * Builds three empty slash-separated fields, then 0 for exp or 1 otherwise, then the country;
     * for example "CN" with isExp false gives "///1/CN".
     */
    private String createExtMobile(String country, boolean isExp) {
        StringBuilder sb = new StringBuilder();
        sb.append("///");
        if (isExp) {
            sb.append("0");
        } else {
            sb.append("1");
        }
        sb.append("/");
        sb.append(country);
        return sb.toString();
    }

    /**
     * The header is expected to hold URL-encoded JSON. It is decoded, overseaClient is set on the
     * object, and the result is re-encoded. Empty input, or any decode, parse or encode failure,
     * returns the original value so the request still goes out.
     */
    private String createXApp(String xApp, String isOverseaOp) {
        if (TextUtils.isEmpty(xApp)) {
            return xApp;
        }
        try {
            String decoded = URLDecoder.decode(xApp, UTF_8);
            JSONObject xAppJsonObject = new JSONObject(decoded);
            xAppJsonObject.put("overseaClient", isOverseaOp);
            return URLEncoder.encode(xAppJsonObject.toString(), UTF_8);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            return xApp;
        }
    }

    /**
     * Same decode, edit and re-encode round trip as createXApp, but it overwrites the "country"
     * field with the current region; empty or unparsable input is passed back unchanged.
     */
    private String createXContext(String xContext, String country) {
        if (TextUtils.isEmpty(xContext)) {
            return xContext;
        }
        try {
            String decoded = URLDecoder.decode(xContext, UTF_8);
            JSONObject xContextJsonObject = new JSONObject(decoded);
            xContextJsonObject.put(COUNTRY, country);
            return URLEncoder.encode(xContextJsonObject.toString(), UTF_8);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            return xContext;
        }
    }


    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most 64 bytes: a 10-byte body copies all 10, and a 1 KB body copies only
            // the first 64. copyTo leaves the source buffer unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // At most 16 code points are checked; a shorter sample stops early and still counts as
            // text.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs, newlines and other whitespace controls are allowed; any other ISO control
                // character marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        try {
            SelectCountrySdkConfig selectCountrySdkConfig = SelectCountrySdkClient.get().getSelectCountrySdkConfig();
            // A null config, meaning init was never called, is treated as disabled and the request
            // passes through without header changes.
            boolean isOpenFunction = (null == selectCountrySdkConfig) ? false : selectCountrySdkConfig.isOpen();
            if (isOpenFunction) {
                String country = selectCountrySdkConfig.getCurRegion();
                String xContext = request.headers().get(X_CONTEXT);
                String xApp = request.headers().get(X_APP);
                // Headers.Builder.set replaces every existing value of that name, so repeated
                // calls never produce duplicate header lines.
                Headers.Builder builder = request.headers().newBuilder()
                        .set(X_CLIENT_COUNTRY, country)
                        .set(EXT_MOBILE, createExtMobile(country, selectCountrySdkConfig.isExp()))
                        .set(X_BUSINESS_SYSTEM, selectCountrySdkConfig.getCurBrand())
                        .set(COUNTRY, country);
                // X-Context and X-APP are only rewritten when the caller already sent them; they
                // are never added.
                if (xContext != null) {
                    builder.set(X_CONTEXT, createXContext(xContext, country));
                }
                if (xApp != null) {
                    // The string "true" or "false" is derived from isExp and stored as
                    // overseaClient.
                    builder.set(X_APP, createXApp(xApp, "" + selectCountrySdkConfig.isExp()));
                }
                Headers headers = builder.build();
                request = request.newBuilder().headers(headers).build();
            }
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
        StringBuilder sb = new StringBuilder();
        long startTime = System.nanoTime();
        // The elapsed time measured around this call covers the rest of the chain, including the
        // network round trip.
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();
        ResponseBody responseBody = response.body();

        long contentLength = responseBody.contentLength();
        // OkHttp reports -1 when the length is not known in advance, for example with chunked
        // responses.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown";
        long tookMs = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
        sb.append("<-- ");
        sb.append(response.code());
        sb.append(' ');
        sb.append(response.message());
        sb.append(' ');
        sb.append(response.request().url());
        sb.append(" (");
        sb.append(tookMs);
        sb.append("ms");
        sb.append("");
        sb.append(')');

        sb.append("<--request head ");
        Headers requestHeaders = request.headers();

        for (int i = 0, count = requestHeaders.size(); i < count; i++) {
            sb.append(requestHeaders.name(i));
            sb.append(": ");
            sb.append(requestHeaders.value(i));
        }
        sb.append(" request head -->");
        // Responses that cannot carry a body, such as HEAD responses or 204 and 304 statuses, skip
        // body inspection entirely.
        if (!HttpHeaders.hasBody(response)) {
            sb.append("<-- END HTTP");
        } else if (bodyEncoded(response.headers())) {
            sb.append("<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            // request(Long.MAX_VALUE) loads the whole body into the source's own buffer. The
            // buffer is only measured and copied from, so the caller still reads the complete body
            // from the returned response.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // A content type without a charset parameter falls back to UTF-8. An unknown
                    // charset name throws, and that path ends the log early.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    sb.append("");
                    sb.append("Couldn't decode the response body; charset is likely malformed.");
                    sb.append("<-- END HTTP");

                    logSummary(sb, request);
                    return response;
                }
            }

            // Binary bodies are only reported by size. The early return still leaves the response
            // body intact for the caller.
            if (!isPlaintext(buffer)) {
                sb.append("");
                sb.append("<-- END HTTP (binary ").append(buffer.size()).append("-byte body omitted)");
                logSummary(sb, request);
                return response;
            }

            sb.append("<-- END HTTP (");
            sb.append(buffer.size());
            sb.append("-byte body)");
        }
        logSummary(sb, request);
        return response;
    }
}
