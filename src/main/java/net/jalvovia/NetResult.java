/*
 * Pairs a response with data of the caller's chosen type; headers and status code are read
 * straight from the wrapped response, which therefore must not be null.
 */
package net.jalvovia;

import java.util.Map;

/** with custom data type */
public class NetResult<T> {
  private final NetResponse response;
  private final T data;

  public NetResult(NetResponse response, T data) {
    this.response = response;
    this.data = data;
  }

  public final Map<String, String> getHeaders() {
    return response.headers;
  }

  public T getData() {
    return data;
  }

  public int getStatusCode() {
    return response.getStatusCode();
  }
}
