package intercept;

import android.webkit.WebView;

/**
 * Takes over a navigation of the page; true means it was handled and the WebView stays.
 */
public interface RequestInterceptor {

    boolean intercept(WebView view, String url);
}
