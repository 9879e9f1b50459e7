package intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Answers a page resource request in place of the network; null lets the request go on.
 */
public interface ReplaceInterceptor {

    WebResourceResponse replace(WebResourceRequest request);
}
