package net.jalvovia;

import com.nearme.network.internal.Request;

/**
 * Request Filter.
 */
public interface RequestFilter {
  /**
   * Filter request.
   * 
   * @param request Request
   * @return true if request matching
   */
  boolean matches2(Request request);
}
