/*
 * Holds one HTTP response: status, message, headers, cookies, etag, timing, and a body held either
 * as bytes or as an unread stream. The stream is transient, so only the byte body survives
 * serialization. readBody drains the stream into body once and closes it, after which getBody
 * returns the cached bytes. The cache strategy is parsed from the headers on first request and
 * then kept.
 */
package net.jalvovia;

import com.nearme.network.cache.CacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NetResponse implements Serializable {

  private static final long SERIAL_VERSION_UID = 1L;
  /**
   * HTTP status code.
   */
  public int statusCode;
  public String responseMessage;
  private List<String> cookies;
  private String etag;

  /**
   * Raw data from this response.
   */
  public byte[] body;
  private transient InputStream bodyStream;

  /**
   * HTTP headers.
   */
  public Map<String, String> headers;

  public boolean cached;

  /**
   * Timestamps supplied by the caller through the setters; nothing in this class computes them.
   */
  private long requestTimeMs;
  private long responseTimeMs;

  public long contentLength;

  public String contentType;

  private CacheStrategy cacheStrategy;

  public String url;

  /**
   * Closes without reporting checked exceptions; RuntimeExceptions still propagate, and a null
   * argument is ignored.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

  public void closeStream() {
    closeQuietly(bodyStream);
  }

  /**
   * Parsed lazily, and the first result is cached, so later changes to headers are not reflected.
   */
  public CacheStrategy getCacheStrategy() {
    if (cacheStrategy == null) {
      cacheStrategy = CacheStrategy.parse(headers);
    }
    return cacheStrategy;
  }

  /**
   * Returns the HTTP status code.
   */
  public int getStatusCode() {
    return statusCode;
  }

  /**
   * Returns the raw data returned by the server.
   */
  public byte[] getBody() throws IOException {
    // Reads the stream on the first call; returns null when there is neither a body nor a stream.
    if (body == null) {
      readBody();
    }
    return body;
  }

  public InputStream getBodyStream() {
    return bodyStream;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public List<String> getCookies() {
    return cookies;
  }

  public String getEtag() {
    return etag;
  }

  public String getUrl() {
    return url;
  }

  public String getContentType() {
    return contentType;
  }

  /**
   * Returns the HTTP headers.
   */
  public Map<String, String> getHeaders() {
    return headers;
  }

  public byte[] readBody() throws IOException {
    if (body == null) {
      if (bodyStream != null) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int len;
        try {
          while ((len = bodyStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
          }
          body = bos.toByteArray();
        } finally {
          closeQuietly(bodyStream);
          bos.close();
        }
        return body;
      } else {
        return null;
      }
    }
    return body;
  }

  public long getResponseTimeMs() {
    return responseTimeMs;
  }

  public long getRequestTimeMs() {
    return requestTimeMs;
  }

  public void setResponseTimeMs(long responseTimeMs) {
    this.responseTimeMs = responseTimeMs;
  }

  public void setCookies(List<String> cookies) {
    this.cookies = cookies;
  }

  public void setRequestTimeMs(long requestTimeMs) {
    this.requestTimeMs = requestTimeMs;
  }

  public void setEtag(String etag) {
    this.etag = etag;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  /**
   * Once a body is set, readBody and getBody skip the stream.
   */
  public void setBody(byte[] body) {
    this.body = body;
  }

  public void setBodyStream(InputStream bodyStream) {
    this.bodyStream = bodyStream;
  }
}
