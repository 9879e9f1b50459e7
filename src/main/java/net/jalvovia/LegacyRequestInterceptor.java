package net.jalvovia;

import com.nearme.network.internal.RequestInterceptor;

/**
 * Deprecated alias of {@link RequestInterceptor}.
 */
@Deprecated
public interface LegacyRequestInterceptor extends RequestInterceptor {
}
