/*
 * Key names for VIP page values; the fields are static but not final, so they can be reassigned.
 */
package app.vip;

public final class VipPageKeys {
    public static String allowNetworkKey = "vipAllowNetwork";
    public static String mainLinkInfoKey = "vipMainLinkInfo";
    public static String mainJsBridgeKey = "vipMainIJsBridge";
    public static String mainRefreshKey = "vipMainRefresh";
    public static String mainCountDownKey = "vipMainCountDown";
}
