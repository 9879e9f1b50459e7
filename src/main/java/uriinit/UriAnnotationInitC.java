package uriinit;

import com.heytap.cdo.component.common.UriRouter;

import java.util.Map;

/** Route table of the web pages (their @Route3 paths). */
public class UriAnnotationInitC implements UriRouter {
    @Override
    public void init(Map<String, Class<?>> routes) {
        RouteTable.add(routes, "com.oplus.games.explore.webview.HybridWebViewActivity", "/web/home");
    }
}
