/*
 * Abstraction for ranged HTTP reads. openConnection takes a URL, a start offset and a length, and
 * returns an HttpConnection. That connection exposes the status, headers, redirect target, range
 * support and an Okio BufferedSource body, and is released with close. ResourceInfo bundles a URL,
 * a MIME type, a length and a source.
 */
package com.heytap.video.proxycache.net;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public interface HttpConnector {
  HttpConnection openConnection(String url, long startOffset, long length) throws IOException;

  /**
   * Immutable once built: each field is final and set only in the constructor, and the getters
   * return those values as given.
   */
  class ResourceInfo {

    private final String mimeType;
    private final long length;

    public ResourceInfo(String url, String mimeType, long length, BufferedSource source) {
      this.url = url;
      this.mimeType = mimeType;
      this.length = length;
      this.source = source;
    }

    private final String url;

    public String getUrl() {
      return url;
    }

    public long getLength2() {
      return length;
    }

    public String getMimeType() {
      return mimeType;
    }

    public BufferedSource getSource2() {
      return source;
    }

    private final BufferedSource source;
  }


  interface HttpConnection {
    String CONNECTIONS_KEY = "http-connections";


    long getStartOffset();
    long getLength();
    boolean isRangeSupported();

    int getStatusCode();
    /**
     * url对应请求返回的结果类型如mp4、mkv
     *
     * @return Content-Type
     */
    String getContentType();

    String getRedirectUrl();

    boolean isSuccessful();

    BufferedSource getSource();
    String getHeader(String key);
    Map<String, List<String>> getHeaders();

    void close();
  }
}
