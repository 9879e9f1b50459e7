/*
 * Returns a fixed platform package name, typed as Object.
 */
package app.shield;

public class PlatformInfo {
    public static Object getPlatformPackage() {
        return "com.heytap.appplatform";
    }
}
