/*
 * Receives a failed request with its error and may rethrow a BaseDALException.
 */
package net.jalvovia;

import com.nearme.network.exception.BaseDALException;
import com.nearme.network.internal.Request;

public interface RequestErrorCallback {

  void onError(final Request request, final BaseDALException error) throws BaseDALException;
}
