/*
 * Registers the home, statement, simple web browser and error pages under their paths in the
 * router's map. RouteTable.add loads each class by name, so a class missing from the build leaves
 * its path unmapped.
 */
package uriinit;

import com.heytap.cdo.component.common.UriRouter;

import java.util.Map;

/** Route table of the home and my-games pages (their @Route3 paths). */
public class UriAnnotationInitA implements UriRouter {
    @Override
    public void init(Map<String, Class<?>> routes) {
        RouteTable.add(routes, "com.oplus.games.ui.main.MainGameActivity", "/main/home");
        RouteTable.add(routes, "com.oplus.games.mygames.ui.settings.about.StatementActivity", "/exp/statement");
        RouteTable.add(routes, "com.oplus.games.mygames.ui.settings.about.WebBrowserActivity", "/web/simple/home");
        RouteTable.add(routes, "com.oplus.games.ErrorActivity", "/error_page");
    }
}
