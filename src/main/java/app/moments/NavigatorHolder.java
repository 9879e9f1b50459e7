package app.moments;

/**
 * Static holder for one Navigator: getNavigator returns null until setNavigator is called, and
 * each later set replaces it.
 */
public class NavigatorHolder {

    private static Navigator navigator;

    private NavigatorHolder() {
    }

    public static Navigator getNavigator() {
        return navigator;
    }

    public static void setNavigator(Navigator mNavigation) {
        navigator = mNavigation;
    }
}
